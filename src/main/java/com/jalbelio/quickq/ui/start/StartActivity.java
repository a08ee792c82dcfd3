/*
 * Acts as the launch gate. If AppConfig says the SDKs may already start, it routes straight on;
 * otherwise it shows an agreement dialog. Agreeing records consent, starts the third-party SDKs
 * and then routes. Declining closes the screen and exits the app. Routing sends a logged-in user
 * to MainActivity and anyone else to LoginActivity.
 */
package com.jalbelio.quickq.ui.start;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbelio.quickq.BeeApplication;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ActivityStartBinding;
import com.jalbelio.quickq.databinding.DialogAgreementBinding;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.ui.account.activity.LoginActivity;
import com.jalbelio.quickq.ui.main.activity.MainActivity;

import java.util.Arrays;

public class StartActivity extends BaseActivity<ActivityStartBinding> {
    /**
     * Set only in showAgreementDialog. Both button handlers dismiss it, so they rely on the dialog
     * having been created first.
     */
    private Dialog agreementDialog;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                agreementDialog.dismiss();
                // Consent is stored before initThirdPartySdks, so the SDKs start only after it is
                // recorded.
                AppConfig.getInstance().setAgreed(true);
                BeeApplication.initThirdPartySdks();
                route();
                break;
            case R.id.tv_disagree:
                agreementDialog.dismiss();
                finish();
                // finish alone would close only this screen; exitApp ends the whole app.
                AppUtils.exitApp();
                break;
        }
    }

    private void route() {
        if (AppConfig.getInstance().isLoggedIn()) MainActivity.start(this);
        else LoginActivity.start(this);
    }

    private void showAgreementDialog() {
        // The links read the config, which is only fetched after agreeing: fetch it now.
        AppConfig.getInstance().initDeferred();
        DialogAgreementBinding db = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_agreement, null, false);
        // The two bracketed titles are the phrases turned into links within the dialog text; the
        // LinkMovementMethod on the next line makes those spans respond to taps.
        db.tvContent.setText(LoginActivity.buildAgreementText(mActivity, db.tvContent.getText().toString(), Arrays.asList("《用户协议》", "《隐私政策》")));
        db.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        db.tvAgree.setOnClickListener(clickListener);
        db.tvDisagree.setOnClickListener(clickListener);
        agreementDialog = new Dialog(mActivity);
        agreementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        agreementDialog.setContentView(db.getRoot());
        // Back and outside taps cannot close the dialog, so the user must choose one of the two
        // buttons.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        if (AppConfig.getInstance().canInitSdks()) route();
        else showAgreementDialog();
    }
}
