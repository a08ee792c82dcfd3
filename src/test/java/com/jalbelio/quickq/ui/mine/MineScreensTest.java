/*
 * Drives the account screens end to end. An email account, registered and logged in for each test,
 * covers account info, sign-out, deletion and password change. A trial user covers email binding,
 * purchase records and the about page. Helpers set fields, read mailed codes and force
 * RecyclerView layout so that rows exist before they are tapped.
 */
package com.jalbelio.quickq.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.ConfigBean;
import com.jalbelio.quickq.bean.WebBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.ui.account.activity.LoginActivity;
import com.jalbelio.quickq.ui.main.activity.BuyActivity;
import com.jalbelio.quickq.ui.mine.activity.AboutActivity;
import com.jalbelio.quickq.ui.mine.activity.AccountInfoActivity;
import com.jalbelio.quickq.ui.mine.activity.BindEmailActivity;
import com.jalbelio.quickq.ui.mine.activity.BuyRecordActivity;
import com.jalbelio.quickq.ui.mine.activity.ModifyPassowrdActivity;
import com.jalbelio.quickq.ui.web.activity.UrlWebActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

public class MineScreensTest extends AppTestSupport {
    private static final AppConfig APP = AppConfig.getInstance();
    /**
     * Set by accountInfo() and read by later steps of the same test to log in again with that
     * address.
     */
    private static String email;

    /**
     * Registers and logs in a new address with password "pw", then opens account info. The
     * delete-account entry must be visible for the deletion test to reach it.
     */
    private static AccountInfoActivity accountInfo() {
        agree();
        login(register(email = newEmail(), "pw"), "pw");
        AccountInfoActivity info = launch(AccountInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_destroy_account).getVisibility());
        return info;
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent next = next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void set(Activity a, int id, String text) {
        a.<EditText>findViewById(id).setText(text);
    }

    /**
     * Fields are set directly on the EditText. The mailbox is read only after the send button has
     * turned disabled, so the code is fetched after sending was triggered.
     */
    private static void mailedCode(Activity a, String to) throws Exception {
        tap(a.findViewById(R.id.tv_code));
        await(() -> !a.findViewById(R.id.tv_code).isEnabled());
        set(a, R.id.et_code, mailbox(to));
    }

    /**
     * Rows exist only after measure and layout, so each poll lays the list out in an exact 1080 by
     * 1080 pixel box before looking for the id. The first match is returned.
     */
    private static View row(RecyclerView rv, int id) {
        await(() -> {
            int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
            rv.measure(size, size);
            rv.layout(0, 0, 1080, 1080);
            return rv.findViewById(id) != null;
        });
        return rv.findViewById(id);
    }

    private static String webUrl(Activity from) {
        return ((WebBean) started(from, UrlWebActivity.class).getSerializableExtra("web_bean")).getUrl();
    }

    @Test
    public void signOutClearsLogin() {
        AccountInfoActivity info = accountInfo();
        View signOut = info.findViewById(R.id.tv_sign_out);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        // Unlike deletion, sign-out is checked at once with no wait, so it must clear login state,
        // token and user info synchronously.
        tap(signOut);
        assertFalse(APP.isLoggedIn());
        assertEquals("", APP.getToken());
        assertNull(ServiceInitializer.getInstance().getUserInfo());
        started(info, LoginActivity.class);
    }

    @Test
    public void deletedAccountCannotLogIn() {
        AccountInfoActivity info = accountInfo();
        tap(info.findViewById(R.id.tv_destroy_account));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        await(() -> !APP.isLoggedIn());
        started(info, LoginActivity.class);
        // The old credentials go directly through the view model, and the refusal shows only as
        // the wrong email or password toast.
        new AccountViewModel().login(email, "pw");
        await(() -> "邮箱或密码错误".equals(toast()));
    }

    @Test
    public void trialBindsEmail() throws Exception {
        agree();
        trial();
        BindEmailActivity bind = launch(BindEmailActivity.class);
        String to = newEmail();
        set(bind, R.id.et_email, to);
        mailedCode(bind, to);
        set(bind, R.id.et_password, "pw");
        tap(bind.findViewById(R.id.do_bind));
        // The screen finishing marks success, and the final login with the bound address and
        // password checks that they took effect.
        await(bind::isFinishing);
        assertEquals(to, APP.getEmail());
        assertEquals("pw", APP.getPassword());
        login(to, "pw");
    }

    @Test
    public void passwordChangedWithMailedCode() throws Exception {
        // Called only to register and log in the address kept in email; the account screen it
        // opens is not used.
        accountInfo();
        ModifyPassowrdActivity modify = launch(ModifyPassowrdActivity.class);
        mailedCode(modify, email);
        set(modify, R.id.et_password, "new");
        tap(modify.findViewById(R.id.do_modify));
        await(modify::isFinishing);
        login(email, "new");
    }

    @Test
    public void recordsListOrdersElseOfferBuying() throws Exception {
        agree();
        trial();
        BuyRecordActivity empty = launch(BuyRecordActivity.class);
        tap(row(empty.findViewById(R.id.rv_record), R.id.tv_buy));
        started(empty, BuyActivity.class);

        // Plan index 1 is ordered over HTTP with the current token. Redirects are turned off so
        // that the 302 itself is asserted, and the order row must then carry that plan's name.
        HttpURLConnection order = (HttpURLConnection) new URL(base + "pay/order?t=" + APP.getToken() + "&plan=1").openConnection();
        order.setInstanceFollowRedirects(false);
        assertEquals(302, order.getResponseCode());
        BuyRecordActivity records = launch(BuyRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_record);
        tap(row(rv, R.id.tv_copy));
        assertEquals("季卡", rv.<TextView>findViewById(R.id.tv_name).getText().toString());
        started(records, BuyActivity.class);
    }

    @Test
    public void aboutOpensEntriesAndAgreements() {
        agree();
        trial();
        AboutActivity about = launch(AboutActivity.class);
        RecyclerView rv = about.findViewById(R.id.rv_about);
        // Used only to wait for laid-out rows. Three rows are then expected: row 1 opens the
        // privacy page and row 2 starts nothing.
        row(rv, R.id.tv_name);
        assertEquals(3, rv.getChildCount());
        tap(rv.getChildAt(1));
        assertEquals(base + "page/privacy", webUrl(about));
        tap(rv.getChildAt(2));
        assertNull(next(about));
        ConfigBean config = APP.getConfig();
        tap(about.findViewById(R.id.tv_agreement));
        assertEquals(config.getAgreementUrl(), webUrl(about));
        tap(about.findViewById(R.id.tv_privacy));
        assertEquals(config.getPrivacyUrl(), webUrl(about));
    }
}
