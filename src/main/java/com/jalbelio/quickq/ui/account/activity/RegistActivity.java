/*
 * Registration screen: it checks that the email and password are not empty, then registers through
 * the view model. A successful registration immediately logs in with the same credentials. A
 * successful login closes any LoginActivity and opens SpeedActivity. The email and password fields
 * carry the submitted values from the click to the registration callback.
 */
package com.jalbelio.quickq.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.databinding.ActivityRegistBinding;
import com.jalbelio.quickq.ui.main.activity.SpeedActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;
import com.gyf.immersionbar.ImmersionBar;

public class RegistActivity extends BaseActivity<ActivityRegistBinding> {
	private AccountViewModel viewModel = new AccountViewModel();
	/**
	 * Written on the register click and read again in onRegisterSuccess to log in, so they must
	 * still hold the submitted values when that result arrives.
	 */
	private String email, password;
	private boolean passwordVisible = false;

	public static void start(Activity activity) {
		activity.startActivity( new Intent( activity, RegistActivity.class ) );
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_regist;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		//沉浸式状态栏
		ImmersionBar.with( mActivity ).statusBarDarkFont( true, 0.2f ).init();

		BarUtils.addMarginTopEqualStatusBarHeight( binding.statusBar );
		binding.backBtn.setOnClickListener( clickListener );
		binding.registBtn.setOnClickListener( clickListener );
		binding.registPassToggle.setOnClickListener( clickListener );

		// Registration success chains into a login call, whose result arrives on loginData, so
		// both observers are needed.
		observeRegisterSuccess();
		observeLoginSuccess();
	}

	@SuppressLint("NonConstantResourceId")
	private final View.OnClickListener clickListener = this::onClick;

	private void observeLoginSuccess() {
		viewModel.loginData.observe( this, this::onLoginSuccess );
	}

	private void observeRegisterSuccess() {
		viewModel.registerData.observe( this, this::onRegisterSuccess );
	}

	private void onLoginSuccess(LoginBean bean) {
		ToastUtils.r( "登录成功" );
		// Finishes any open LoginActivity, so pressing back from SpeedActivity does not return to
		// login; this screen itself is not finished here.
		ActivityUtils.finishActivity( LoginActivity.class );
		SpeedActivity.start( mActivity );
	}

	private void onRegisterSuccess(Void aVoid) {
		ToastUtils.r( "注册成功" );
		// Logs in with the credentials captured at the register click.
		viewModel.login( email, password );
	}


	private void onClick(View v) {
		switch (v.getId()) {
			case R.id.regist_btn:
				email = binding.etEmail.getText().toString();
				password = binding.etPassword.getText().toString();
				// Only emptiness is checked; the email format and password length are left to the
				// view model or server.
				if (ObjectUtils.isEmpty( email )) {
					ToastUtils.r( "请输入邮箱" );
				} else if (ObjectUtils.isEmpty( password )) {
					ToastUtils.r( "请输入密码" );
				} else {
					viewModel.register( email, password );
				}
				break;
			case R.id.regist_pass_toggle:
				//点击的时候反转判断并更改
				passwordVisible = !passwordVisible;
				binding.registPassToggle.setSelected( passwordVisible );
				// Switches between plain and masked password text, mirroring the toggle's selected
				// state.
				binding.etPassword.setTransformationMethod( passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance() );
				//选择器总是打字到文本的最后
				binding.etPassword.setSelection( binding.etPassword.getText().toString().length() );
				break;
			case R.id.back_btn:
				finish();
				break;
		}
	}
}
