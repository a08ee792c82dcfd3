/*
 * Login screen: email and password login requires both fields and the agreement checkbox, while
 * trial login requires only the checkbox. Both results arrive through separate LiveData and lead
 * to the same toast and SpeedActivity. The agreement text is made clickable by turning two
 * bracketed titles into red links that open web pages whose URLs come from AppConfig. Other
 * buttons open the forget-password and register screens.
 */
package com.jalbelio.quickq.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.bean.WebBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.databinding.ActivityLoginBinding;
import com.jalbelio.quickq.ui.main.activity.SpeedActivity;
import com.jalbelio.quickq.ui.web.activity.UrlWebActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private boolean passwordVisible = false;
    private AccountViewModel viewModel = new AccountViewModel();
	/**
	 * Filled by setupAgreementText; buildAgreementText searches the agreement text for each entry.
	 */
	private final List<String> agreementLinks = new ArrayList<>();
    private String account,password;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_login;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		//沉浸式状态栏
		ImmersionBar.with( mActivity ).statusBarDarkFont( true, 0.2f ).init();

		binding.registNow.setOnClickListener( clickListener );
		binding.forgetPassword.setOnClickListener( clickListener );
		binding.loginBtn.setOnClickListener( clickListener);
		binding.loginPassToggle.setOnClickListener( clickListener );
		binding.trialBtn.setOnClickListener( clickListener );

		setupAgreementText();
        observeLogin();
		observeAutoLogin();
	}

	/**
	 * For each key, every index of text is tested with a case-sensitive regionMatches, and each
	 * match gets its own ClickableSpan. Example: in 同意《用户协议》, the key 《用户协议》 matches at index 2
	 * and spans 2 to 8. Empty or null text returns an empty string before the list is read.
	 */
	public static CharSequence buildAgreementText(Activity mActivity, String text, List<String> linkUrlList) {
		if (TextUtils.isEmpty( text )) {//空判断
			return "";
		}
		SpannableStringBuilder builder = new SpannableStringBuilder( text );
		for (String key : linkUrlList) {
			for (int i = 0; i < text.length(); i++) {//循环将text文本中含有链接关键词的文字设置成链接
				if (text.regionMatches( false, i, key, 0, key.length() )) {
					builder.setSpan( new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							// The target is chosen by whether the key contains 用户; any other key
							// opens the privacy URL.
							if (key.contains( "用户" )) {
								// The URLs are read from AppConfig at click time, not when the
								// text is built.
								UrlWebActivity.start( mActivity, new WebBean( "用户协议", AppConfig.getInstance().getConfig().getAgreementUrl() ) );
							} else {
								UrlWebActivity.start( mActivity, new WebBean( "隐私协议", AppConfig.getInstance().getConfig().getPrivacyUrl() ) );
							}
						}

						@Override
						public void updateDrawState(@NonNull TextPaint ds) {
							super.updateDrawState( ds );
							// Overrides the default link look at draw time: red text, no
							// underline.
							ds.setColor( mActivity.getResources().getColor( R.color.red ) );//设置关键文字颜色
							ds.setUnderlineText( false );//是否有下划线
						}
					}, i, i + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE );
				}
			}
		}
		return builder;
	}

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick2;

    private void observeLogin() {
        viewModel.loginData.observe(this, this::onLoginSuccess);
    }

    /**
     * Opens SpeedActivity without finishing this activity.
     */
    private void onLoginSuccess(LoginBean bean) {
        ToastUtils.r("登录成功");
        SpeedActivity.start(mActivity);
    }

    private void onClick2(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                account = binding.etEmail.getText().toString();
                password = binding.etPassword.getText().toString();
                LogUtils.d("点击");
                // Checks run in the order email, password, agreement; the first failure shows a
                // toast and skips login.
                if(ObjectUtils.isEmpty(account)){
                    ToastUtils.r("请输入邮箱");
                }else if (ObjectUtils.isEmpty(password)){
                    ToastUtils.r("请输入密码");
                }else if (!binding.cbAgreement.isChecked()){
                    ToastUtils.r("登录前请先确认并同意隐私协议条款");
                }else{
                    viewModel.login(account,password);
                }
                break;
            case R.id.login_pass_toggle:
                //点击的时候反转判断并更改
                passwordVisible = !passwordVisible;
                binding.loginPassToggle.setSelected(passwordVisible);
                binding.etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                //选择器总是打字到文本的最后
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
                break;
            case R.id.forget_password:
                ForgetPasswordActivity.start( mActivity );
                break;
            case R.id.regist_now:
                RegistActivity.start( mActivity );
                break;
            case R.id.trial_btn:
                // Trial login skips the email and password checks; only the agreement box gates
                // it.
                if (!binding.cbAgreement.isChecked()){
                    ToastUtils.r("登录前请先确认并同意隐私协议条款");
                }else{
                    viewModel.trialLogin();
                }
                break;
        }
    }

	public static void start(Activity activity) {
		Intent intent = new Intent( activity, LoginActivity.class );
		// NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the login
		// screen becomes the task root.
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
		activity.startActivity( intent );
		// Finishes the caller as well, so it does not stay behind the new task.
		activity.finish();
	}

	private void setupAgreementText() {
		// Reads the agreement text already set in the layout, so the binding must be inflated
		// first.
		String text = binding.tvAgreement.getText().toString();
		agreementLinks.add( "《用户协议》" );
		agreementLinks.add( "《隐私政策》" );
		binding.tvAgreement.setText( buildAgreementText( mActivity, text, agreementLinks ) );
		// Without LinkMovementMethod, taps on the ClickableSpans would not call their onClick.
		binding.tvAgreement.setMovementMethod( LinkMovementMethod.getInstance() );
	}

	private void observeAutoLogin() {
		viewModel.trialLoginData.observe( this, this::onAutoLoginSuccess );
	}

	/**
	 * Trial login ends the same way as a normal login.
	 */
	private void onAutoLoginSuccess(LoginBean loginBean) {
		ToastUtils.r( "登录成功" );
		SpeedActivity.start( mActivity );
	}
}
