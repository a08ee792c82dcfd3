/*
 * Drives the account screens end to end against the loopback backend. It covers the start screen's
 * agreement dialog and routing, the login field checks and server refusal, trial login, the two
 * agreement links, registration, and password reset with a code read from the server's mailbox.
 * Each successful path is checked through the class of the next started activity and AppConfig's
 * login state.
 */
package com.jalbelio.quickq.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.WebBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.ui.account.activity.ForgetPasswordActivity;
import com.jalbelio.quickq.ui.account.activity.LoginActivity;
import com.jalbelio.quickq.ui.account.activity.RegistActivity;
import com.jalbelio.quickq.ui.main.activity.MainActivity;
import com.jalbelio.quickq.ui.main.activity.SpeedActivity;
import com.jalbelio.quickq.ui.start.StartActivity;
import com.jalbelio.quickq.ui.web.activity.UrlWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountFlowTest extends AppTestSupport {

    @Test
    public void startShowsAgreementThenRoutes() {
        StartActivity start = launch(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before the agreement is accepted, no screen is started.
        assertNull(next(start));
        tap(dialog.findViewById(R.id.tv_agree));
        // Tapping agree enables SDK init, and only then does the start screen route to
        // LoginActivity.
        assertTrue(AppConfig.getInstance().canInitSdks());
        assertEquals(LoginActivity.class.getName(), next(start).getComponent().getClassName());

        // With the agreement stored and an account logged in, a new start screen goes straight to
        // MainActivity.
        login(register(newEmail(), "pw1"), "pw1");
        StartActivity again = launch(StartActivity.class);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void loginChecksFieldsThenOpensSpeed() {
        agree();
        String email = register(newEmail(), "secret");
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.login_btn));
        // With both fields empty, the email check fires first and no request is sent.
        assertEquals("请输入邮箱", toast());
        login.<android.widget.EditText>findViewById(R.id.et_email).setText(email);
        login.<android.widget.EditText>findViewById(R.id.et_password).setText("wrong");
        tap(login.findViewById(R.id.login_btn));
        // With the fields filled, the agreement box is checked before anything is sent.
        assertEquals("登录前请先确认并同意隐私协议条款", toast());
        login.<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        tap(login.findViewById(R.id.login_btn));
        // Only now does a request go out; the wrong password's refusal comes back as a toast, so
        // it must be awaited.
        await(() -> "邮箱或密码错误".equals(toast()));
        assertFalse(AppConfig.getInstance().isLoggedIn());

        login.<android.widget.EditText>findViewById(R.id.et_password).setText("secret");
        tap(login.findViewById(R.id.login_btn));
        await(() -> login.isFinishing());
        // On success the login screen finishes itself and opens SpeedActivity.
        assertEquals(SpeedActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(AppConfig.getInstance().isLoggedIn());
    }

    @Test
    public void trialLoginOpensSpeed() {
        agree();
        LoginActivity login = launch(LoginActivity.class);
        // Trial login also needs the agreement box to be checked.
        login.<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        tap(login.findViewById(R.id.trial_btn));
        await(() -> login.isFinishing());
        assertEquals(SpeedActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(AppConfig.getInstance().isLoggedIn());
    }

    @Test
    public void agreementLinksOpenConfigPages() {
        agree();
        LoginActivity login = launch(LoginActivity.class);
        android.widget.TextView text = login.findViewById(R.id.tv_agreement);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds exactly two links: the user agreement first, then the privacy
        // page.
        assertEquals(2, spans.length);
        spans[0].onClick(text);
        Intent agreement = next(login);
        // The first link passes the config's agreement URL inside a WebBean under the "web_bean"
        // key.
        assertEquals(AppConfig.getInstance().getConfig().getAgreementUrl(), ((WebBean) agreement.getSerializableExtra("web_bean")).getUrl());
        spans[1].onClick(text);
        assertEquals(base + "page/privacy", ((WebBean) next(login).getSerializableExtra("web_bean")).getUrl());

        // Reusing the first intent shows that the web screen loads the server's page/agreement,
        // which is the config's agreement URL.
        UrlWebActivity web = Robolectric.buildActivity(UrlWebActivity.class, agreement).setup().get();
        assertEquals(base + "page/agreement", org.robolectric.Shadows.shadowOf(web.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void registerThenLogsIn() {
        agree();
        LoginActivity login = launch(LoginActivity.class);
        // LoginActivity stays open underneath, so the test can show that finishing registration
        // closes it too.
        RegistActivity regist = launch(RegistActivity.class);
        regist.<android.widget.EditText>findViewById(R.id.et_email).setText(newEmail());
        regist.<android.widget.EditText>findViewById(R.id.et_password).setText("pw2");
        tap(regist.findViewById(R.id.regist_btn));
        await(() -> regist.isFinishing());
        assertEquals(SpeedActivity.class.getName(), next(regist).getComponent().getClassName());
        // Registration closes LoginActivity as well as itself.
        assertTrue(login.isFinishing());
        assertTrue(AppConfig.getInstance().isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetWithMailedCode() throws Exception {
        agree();
        String email = register(newEmail(), "old");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        forget.<android.widget.EditText>findViewById(R.id.et_email).setText(email);
        tap(forget.findViewById(R.id.code_btn));
        // The code button is disabled after the send, which the test takes as the sign that the
        // code is in the mailbox.
        await(() -> !forget.findViewById(R.id.code_btn).isEnabled());
        forget.<android.widget.EditText>findViewById(R.id.et_code).setText(mailbox(email));
        forget.<android.widget.EditText>findViewById(R.id.et_password).setText("new");
        tap(forget.findViewById(R.id.reset_btn));
        await(forget::isFinishing);
        login(email, "new");
        // Logging in with the new password yields a token, showing that the reset took effect.
        assertNotNull(AppConfig.getInstance().getToken());
    }
}
