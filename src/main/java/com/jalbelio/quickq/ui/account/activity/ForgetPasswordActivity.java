/*
 * Password-reset screen: it reads the email, verification code and new password, and asks the view
 * model to send a code or reset the password. Results come back through the view model's LiveData.
 * A successful code send starts a 60-second countdown that disables the code button, and a
 * successful reset closes the screen. Every button shares one click handler that dispatches on the
 * view id.
 */
package com.jalbelio.quickq.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.databinding.ActivityForgetpasswordBinding;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;
import com.gyf.immersionbar.ImmersionBar;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetpasswordBinding> {
    private boolean passwordVisible = false;
    /**
     * These hold the values read from the inputs at the last click and are passed straight to the
     * view model.
     */
    private String verifyCode,email,newPassword;
    /**
     * There is one instance per activity object; initView subscribes to its sendCodeData and
     * resetPasswordData.
     */
    private AccountViewModel viewModel = new AccountViewModel();
    /**
     * This is null until the first successful code send. onDestroy relies on that null check.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgetpassword;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();

        // Adds a top margin equal to the status bar height so the header is not drawn under the
        // immersive status bar set up above.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBar);
        binding.backBtn.setOnClickListener(clickListener);
        binding.passToggle.setOnClickListener(clickListener);
        binding.resetBtn.setOnClickListener(clickListener);
        binding.codeBtn.setOnClickListener(clickListener);

        // Both observers use this activity as lifecycle owner, so their callbacks stop once it is
        // destroyed.
        observeCodeSent();
        observeResetSuccess();
    }

    /**
     * Field initialisers run at construction, before initView, so the listener already exists when
     * the buttons receive it.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void observeResetSuccess() {
        viewModel.resetPasswordData.observe(this, this::onResetSuccess);
    }

    private void observeCodeSent() {
        viewModel.sendCodeData.observe(this, this::onCodeSent);
    }

    /**
     * The Void payload carries nothing; only the arrival of a value matters.
     */
    private void onResetSuccess(Void aVoid) {
        ToastUtils.r(getResources().getString(R.string.password_reset_success));
        finish();
    }

    private void onCodeSent(Void aVoid) {
        ToastUtils.r(getResources().getString(R.string.code_sent_success));
        startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep writing to the binding of a
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void onClick(View v) {
        switch (v.getId()) {
            // Fields are checked in the order email, code, password; the first empty one shows a
            // toast and no request is sent.
            case R.id.reset_btn:
                email = binding.etEmail.getText().toString();
                verifyCode = binding.etCode.getText().toString();
                newPassword = binding.etPassword.getText().toString();
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.r("请输入邮箱");
                    return;
                } else if (ObjectUtils.isEmpty(verifyCode)) {
                    ToastUtils.r("请输入邮箱验证码");
                    return;
                } else if (ObjectUtils.isEmpty(newPassword)) {
                    ToastUtils.r("请输入密码");
                    return;
                } else {
                    viewModel.resetPassword(verifyCode, email, newPassword);
                }
                break;
            case R.id.code_btn:
                email = binding.etEmail.getText().toString();
                // Only the email is needed to request a code; the code and password inputs are
                // ignored here.
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.r("请输入邮箱");
                } else {
                    // The fixed string reset_pass is passed as the first argument, ahead of the
                    // email.
                    viewModel.sendEmailCode("reset_pass", email);
                }
                break;
            case R.id.pass_toggle:
                //点击的时候反转判断并更改
                passwordVisible = !passwordVisible;
                binding.passToggle.setSelected(passwordVisible);
                // HideReturnsTransformationMethod shows plain text; PasswordTransformationMethod
                // masks it again.
                binding.etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                //选择器总是打字到文本的最后
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }


    private void startCountDown() {
        // 60000 ms in total, ticking every 1000 ms; integer division floors the remaining time, so
        // a tick at 59400 ms shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.codeBtn.setText(String.format("%ds后获取", millisUntilFinished / 1000));
                // The button stays disabled and selected for the whole countdown, so a new code
                // cannot be requested until onFinish.
                binding.codeBtn.setEnabled(false);
                binding.codeBtn.setSelected(true);
            }

            @Override
            public void onFinish() {
                // Restores the label, enabled state and selection that the ticks changed.
                binding.codeBtn.setText( "获取验证码" );
                binding.codeBtn.setEnabled(true);
                binding.codeBtn.setSelected(false);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }
}
