/*
 * Checks the server-side refusals that AccountViewModel passes on. These cover registering with a
 * taken or malformed email, resetting a password with a wrong or reused code, and the speed
 * check's error code at each account state. Refusals arrive either as toasts, read through
 * refusal, or as errorData codes, read through speedCheck.
 */
package com.jalbelio.quickq.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountRulesTest extends AppTestSupport {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own view model.
     */
    private final AccountViewModel vm = new AccountViewModel();

    private static String refusal(Runnable call) {
        // Counting toasts first means a toast with the same text from an earlier step cannot end
        // the wait.
        int shown = ShadowToast.shownToastCount();
        call.run();
        await(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    private static int speedCheck(String sn) {
        AccountViewModel check = new AccountViewModel();
        check.checkSpeedPermission(sn);
        // Meant for refusals only: if errorData is never set, this wait times out.
        await(() -> check.errorData.getValue() != null);
        return check.errorData.getValue().getCode();
    }

    @Test
    public void registerRefusesTakenAndBadEmail() {
        String email = register(newEmail(), "pw");
        assertEquals("该邮箱已被注册", refusal(() -> vm.register(email, "pw")));
        assertEquals("邮箱格式不正确", refusal(() -> vm.register("no-at.io", "pw")));
    }

    @Test
    public void resetCodeMustMatchAndServesOnce() throws Exception {
        String email = register(newEmail(), "pw");
        vm.sendEmailCode("reset_pass", email);
        await(vm.sendCodeData::isInitialized);
        String code = mailbox(email);
        assertEquals("验证码错误", refusal(() -> vm.resetPassword("x" + code, email, "n1")));
        // A wrong code leaves resetPasswordData unset.
        assertFalse(vm.resetPasswordData.isInitialized());
        vm.resetPassword(code, email, "n1");
        await(vm.resetPasswordData::isInitialized);
        // The same code is refused a second time, so each code works only once.
        assertEquals("验证码错误", refusal(() -> vm.resetPassword(code, email, "n2")));
    }

    @Test
    public void speedCheckRefusesInOrder() {
        agree();
        // Before any login, the check gives -1.
        assertEquals(-1, speedCheck("none"));
        String email = register(newEmail(), "pw");
        login(email, "pw");
        LoginBean first = ServiceInitializer.getInstance().getUserInfo();
        login(email, "pw");
        // Saving the first login's data back puts an older token in place after a newer login, so
        // the next check gives 2.
        AppConfig.getInstance().saveLogin(first, email, "pw");
        assertEquals(2, speedCheck("none"));
        login(email, "pw");
        // After a fresh login, sn "none", which is not one of the server's lines, gives 3; hk-v1
        // gives 10 until real-name verification passes and 1 after it.
        assertEquals(3, speedCheck("none"));
        assertEquals(10, speedCheck("hk-v1"));
        passRealName();
        assertEquals(1, speedCheck("hk-v1"));
    }
}
