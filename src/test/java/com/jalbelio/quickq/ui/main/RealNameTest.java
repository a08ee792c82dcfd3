/*
 * Checks real-name verification. A verified trial account passes the speed permission check with
 * no error. An ID with a wrong last character is refused by a local toast with no dialog shown, so
 * nothing is sent.
 */
package com.jalbelio.quickq.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.widget.EditText;

import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.ui.main.activity.RealNameAuthActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RealNameTest extends AppTestSupport {
    @Test
    public void verifiedTrialPassesSpeedCheck() {
        agree();
        verifiedTrial();
        assertEquals("认证成功", toast());
        SystemClock.sleep(1500); // past the screen's guard against a double upload
        passRealName(); // signs a new nonce: the face server takes each one once
        AccountViewModel vm = new AccountViewModel();
        vm.checkSpeedPermission("hk-v1");
        // Waits for either reply, so a refusal ends the wait instead of timing out.
        await(() -> vm.vipTimeData.getValue() != null || vm.errorData.getValue() != null);
        // No error means the check passed.
        assertEquals(null, vm.errorData.getValue());
    }

    @Test
    public void badIdIsRefusedUnsent() {
        agree();
        trial();
        RealNameAuthActivity real = launch(RealNameAuthActivity.class);
        // The screen shows a dialog at launch; waiting for it to close keeps it from being
        // mistaken below for one that the commit opened.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        real.<EditText>findViewById(R.id.et_name).setText("张三");
        real.<EditText>findViewById(R.id.et_id_card).setText(VALID_ID.substring(0, 17) + "1");
        tap(real.findViewById(R.id.btn_commit));
        assertEquals("用户证件号错误", toast());
        // The latest dialog is still the closed launch dialog, so the commit opened none.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
