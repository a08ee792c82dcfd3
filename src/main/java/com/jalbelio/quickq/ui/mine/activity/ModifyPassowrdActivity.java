/*
 * Resets the account password with an emailed code. initView fixes the target email once: the
 * stored user's email if it has one, else the locally saved login email. The code button asks the
 * server to mail a "reset_pass" code, and only a successful send starts a 60-second lockout of
 * that button. Submitting checks that the code and password are non-empty, then sends both with
 * the email. On success the new password is saved to AppConfig and the screen closes.
 */
package com.jalbelio.quickq.ui.mine.activity;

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
import com.gyf.immersionbar.ImmersionBar;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ActivityModifyPasswordBinding;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

public class ModifyPassowrdActivity extends BaseActivity<ActivityModifyPasswordBinding> {
    private boolean passwordVisible = false;
    private CountDownTimer countDownTimer;
    private final AccountViewModel viewModel = new AccountViewModel();
    /**
     * password is captured at the submit click, so onPasswordReset saves exactly what was sent,
     * not what the field holds later.
     */
    private String email, password;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.tv_code:
                // The countdown starts only in onCodeSent, so a failed send leaves the button
                // usable.
                viewModel.sendEmailCode("reset_pass", email);
                break;
            case R.id.do_modify:
                String code = binding.etCode.getText().toString();
                password = binding.etPassword.getText().toString();
                // The code is checked first, so with both fields empty only the code prompt shows.
                if (ObjectUtils.isEmpty(code)) {
                    ToastUtils.r("请输入邮箱验证码");
                } else if (ObjectUtils.isEmpty(password)) {
                    ToastUtils.r("请输入密码");
                } else {
                    viewModel.resetPassword(code, email, password);
                }
                break;
            case R.id.iv_psw_open:
                passwordVisible = !passwordVisible;
                binding.ivPswOpen.setSelected(passwordVisible);
                binding.etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after the transformation method changes.
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
                break;
        }
    }

    private void startCountDown() {
        // Ticks every second for 60 s. millisUntilFinished / 1000 truncates, so 59,990 ms left
        // shows as 59s后获取. Disabling the button on every tick keeps it off for the whole run, and
        // onFinish restores the label and enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCode.setText(String.format("%ds后获取", millisUntilFinished / 1000));
                binding.tvCode.setEnabled(false);
                binding.tvCode.setSelected(true);
            }

            @Override
            public void onFinish() {
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setEnabled(true);
                binding.tvCode.setSelected(false);
            }
        };
        countDownTimer.start();
    }

    private void onCodeSent(Void aVoid) {
        ToastUtils.r(getResources().getString(R.string.send_email_success));
        startCountDown();
    }

    private void onPasswordReset(Void aVoid) {
        // Saved only after the server confirms, so a failed reset leaves the stored password
        // unchanged.
        AppConfig.getInstance().setPassword(password);
        ToastUtils.r(getResources().getString(R.string.password_reset_success));
        finish();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyPassowrdActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar);
        // 绑定的邮箱：用户信息优先，其次本地保存的登录邮箱
        LoginBean user = ServiceInitializer.getInstance().getUserInfo();
        // A stored user with an empty email also falls through to the AppConfig email.
        email = user != null && ObjectUtils.isNotEmpty(user.getEmail()) ? user.getEmail() : AppConfig.getInstance().getEmail();
        binding.tvEmail.setText(email);
        binding.barBack.setOnClickListener(clickListener);
        binding.tvCode.setOnClickListener(clickListener);
        binding.doModify.setOnClickListener(clickListener);
        binding.ivPswOpen.setOnClickListener(clickListener);
        viewModel.sendCodeData.observe(this, this::onCodeSent);
        viewModel.resetPasswordData.observe(this, this::onPasswordReset);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the binding after the screen
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
