/*
 * Account settings screen: binding an email, changing the password, signing out and, when the
 * config's logoff switch is 1, destroying the account. Sign-out stops a connected proxy, clears
 * the stored login and user info and opens the login screen. Visibility of the bind row and the
 * sign-out button is refreshed on every onResume, so coming back from BindEmailActivity hides the
 * bind row once an email is stored.
 */
package com.jalbelio.quickq.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.common.GoCode;
import com.jalbelio.quickq.databinding.ActivityAccountInfoBinding;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.ui.account.activity.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.proxy.turtle.ProxyManager;

public class AccountInfoActivity extends BaseActivity<ActivityAccountInfoBinding> {

    // 点击事件处理
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);

    // 点击事件
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.ll_bind:
                BindEmailActivity.start(mActivity);
                break;
            case R.id.ll_modify_psw:
                // A password change needs a bound email; this check reads ServiceInitializer's
                // user info, not the AppConfig email used by refreshLogoffVisibility.
                if (ObjectUtils.isEmpty(ServiceInitializer.getInstance().getUserInfo().getEmail())) {
                    ToastUtils.r("请先绑定邮箱");
                    return;
                }
                ModifyPassowrdActivity.start(mActivity);
                break;
            case R.id.tv_sign_out:
                // Only state 2 triggers stopProxy; this shared state is the one SpeedFragment
                // writes from proxy callbacks.
                if(AppState.connectState == 2){
                    ToastUtils.r("加速已断开");
                    ProxyManager.getInstance().stopProxy();
                }
                // Login data is cleared and the logged-out flag set before the login screen opens;
                // this activity is not finished here.
                AppConfig.getInstance().clearLoginInfo();
                AppConfig.getInstance().setLoggedOut(true);
                ServiceInitializer.getInstance().clearUserInfo();
                LoginActivity.start(mActivity);
                break;
            case R.id.tv_destroy_account:
                GoCode.showDestroyDialog(mActivity);
                break;
        }
    }

    /**
     * 根据账号状态刷新绑定邮箱和退出登录的显示
     */
    private void refreshLogoffVisibility() {
        // Visibility only moves one way here: the bind row can be hidden but is not shown again,
        // and sign-out can be shown but is not hidden again.
        if(ObjectUtils.isNotEmpty(AppConfig.getInstance().getEmail())) binding.llBind.setVisibility(View.GONE);
        if(AppConfig.getInstance().isLoggedIn()) binding.tvSignOut.setVisibility(View.VISIBLE);
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountInfoActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar);
        // The destroy button is shown and wired to the listener only when the switch is 1;
        // otherwise it keeps its layout visibility and has no click handler.
        if(AppConfig.getInstance().getConfig().getLogoff().getSwitchX() == 1){
            binding.tvDestroyAccount.setVisibility(View.VISIBLE);
            binding.tvDestroyAccount.setOnClickListener(clickListener);
        }
        binding.barBack.setOnClickListener(clickListener);
        binding.tvSignOut.setOnClickListener(clickListener);
        binding.llBind.setOnClickListener(clickListener);
        binding.llModifyPsw.setOnClickListener(clickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than initView picks up an email bound in BindEmailActivity
        // when the user returns.
        refreshLogoffVisibility();
    }
}
