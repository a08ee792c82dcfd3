/*
 * Binds an email to the account in three server steps chained through AccountViewModel LiveData:
 * sending a code, verifying it, then binding. A tap on tv_code sends a "change_bind" code and, on
 * success, starts a 60 s countdown that disables the button. do_bind checks the three fields and
 * calls checkEmailCode; its success triggers bindEmail, and that success stores the password in
 * AppConfig and closes the screen. The email and password are captured at tap time and reused by
 * the later callbacks.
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
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.databinding.ActivityBindEmailBinding;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

public class BindEmailActivity extends BaseActivity<ActivityBindEmailBinding> {
    // 密码可见性
    private boolean passwordVisible = false;
    // 验证码倒计时
    private CountDownTimer countDownTimer;

    /**
     * One view model carries all three steps, and its observers are registered once in initView.
     */
    private final AccountViewModel viewModel = new AccountViewModel();

    // 邮箱 验证码 密码等数据
    private String email, password, code;

    // 点击事件处理
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);

    private void onClick(View v) {
        // Repeated taps on the same view within 1000 ms are ignored.
        if(!DebouncingUtils.isValid(v,1000)) return;
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.tv_code:
                // Only the email is read here; code and password keep their previous values.
                email = binding.etEmail.getText().toString();
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.r("请输入邮箱");
                    return;
                }
                viewModel.sendEmailCode("change_bind",email);
                break;
            case R.id.do_bind:
                email = binding.etEmail.getText().toString();
                code = binding.etCode.getText().toString();
                password = binding.etPassword.getText().toString();
                // Fields are checked in the order email, code, password; the first empty one gets
                // a toast and no request is sent.
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.r("请输入邮箱");
                    return;
                }
                if (ObjectUtils.isEmpty(code)) {
                    ToastUtils.r("请输入邮箱验证码");
                    return;
                }
                if (ObjectUtils.isEmpty(password)) {
                    ToastUtils.r("请输入密码");
                    return;
                }
                // Binding does not happen here; it follows in onCodeVerified, using the email and
                // password captured above.
                viewModel.checkEmailCode(code,email,password);
                break;
            case R.id.iv_psw_open:
                // Each tap flips between visible and masked text, and the cursor is then placed at
                // the end of the password.
                passwordVisible = !passwordVisible;
                binding.ivPswOpen.setSelected(passwordVisible);
                binding.etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() :PasswordTransformationMethod.getInstance());
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
                break;
        }
    }
    private void startCountDown() {
        // 60000 ms in total with 1000 ms ticks; the label shows whole seconds left because
        // millisUntilFinished / 1000 truncates, so 45500 ms shows 45s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCode.setText(String.format("%ds后获取", millisUntilFinished / 1000));
                // Disabling on every tick keeps the button inert until onFinish enables it again.
                binding.tvCode.setEnabled(false);
                binding.tvCode.setSelected(true);
            }

            @Override
            public void onFinish() {
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setEnabled(true);
                binding.tvCode.setSelected(false);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    // 发送验证码的回调
    private void onCodeSendSuccess(Void aVoid) {
        ToastUtils.r(getResources().getString(R.string.send_email_success));
        // The countdown starts only after the send succeeds, so a failed send leaves the button
        // usable.
        startCountDown();
    }

    // 绑定成功回调
    private void onBindSuccess(LoginBean result) {
        // Stores the password from the form; SpeedFragment later reads it from AppConfig and
        // encrypts it when starting the proxy.
        AppConfig.getInstance().setPassword(password);
        finish();
    }

    // 验证码校验回调
    private void onCodeVerified(Void aVoid) {
        ToastUtils.r(getResources().getString(R.string.code_input_pass));
        // Sends the email and password captured when do_bind was tapped.
        viewModel.bindEmail(email,password);
    }


    // 观察者模式监听发送验证码后
    private void observeSendResult() {
        viewModel.sendCodeData.observe(this, this::onCodeSendSuccess);
    }
    // 观察者模式监听绑定后
    private void observeBindResult() {
        viewModel.bindEmailData.observe(this, this::onBindSuccess);
    }
    // 观察者模式校验验证码
    private void observeVerifyResult() {
        viewModel.checkCodeData.observe(this, this::onCodeVerified);
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindEmailActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar);
        binding.barBack.setOnClickListener(clickListener);
        binding.ivPswOpen.setOnClickListener(clickListener);
        binding.doBind.setOnClickListener(clickListener);
        binding.tvCode.setOnClickListener(clickListener);

        // Observers are attached once here; each step's success in turn starts the next request.
        observeSendResult();
        observeVerifyResult();
        observeBindResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching the binding after the
        // activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
