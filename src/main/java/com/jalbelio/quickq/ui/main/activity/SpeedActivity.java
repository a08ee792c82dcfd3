/*
 * Main connect screen. Pressing the power button asks AccountViewModel to check the selected line.
 * The returned VipTimeBean picks a path: closeVpn "1" requests Android VPN permission and starts
 * CpnService, otherwise ProxyManager is configured and its state callbacks drive the UI.
 * AppState.connectState is a static value read by the button, the back key and the timeout; this
 * code stores 0 (disconnected), 2 (connected) and 4 (error). A countdown built from the VIP
 * duration stops the proxy when time runs out, and a 15-second timeout resets the UI if no
 * connection was reached.
 */
package com.jalbelio.quickq.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.ExpireBean;
import com.jalbelio.quickq.bean.ServerLineBean;
import com.jalbelio.quickq.bean.VipTimeBean;
import com.jalbelio.quickq.common.GoCode;
import com.jalbelio.quickq.common.LiveDataBus;
import com.jalbelio.quickq.databinding.ActivitySpeedBinding;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.LineManager;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.service.CpnService;
import com.jalbelio.quickq.ui.line.activity.LineActivity;
import com.jalbelio.quickq.ui.main.dialog.SpeedDrawerDialog;
import com.jalbelio.quickq.ui.mode.activity.SpeedModeActivity;
import com.jalbelio.quickq.util.crypto.CryptoUtils;
import com.jalbelio.quickq.util.image.ImageLoader;
import com.jalbelio.quickq.net.error.ApiError;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;
import com.jalbelio.quickq.viewmodel.message.MessageViewModel;
import com.lxj.xpopup.XPopup;
import com.proxy.turtle.ConnectMode;
import com.proxy.turtle.ProxyInfo;
import com.proxy.turtle.ProxyListener;
import com.proxy.turtle.ProxyManager;

import java.util.Random;

public class SpeedActivity extends BaseActivity<ActivitySpeedBinding> {

    /**
     * Set only through the "select_line" bus. While it is null, the power button refuses to
     * connect.
     */
    private ServerLineBean mLine;                        /*选中的服务器*/
    /**
     * Replaced on each successful permission check, then read by startNineProxy and by the
     * disconnect branch of the button.
     */
    private VipTimeBean mVip;                        /*VIP*/
    /**
     * Only one timer runs at a time; vipTimeCountDown cancels the previous one before creating
     * another.
     */
    private CountDownTimer mVipTimeTimer;                       /*到期强停*/
    private AccountViewModel account = new AccountViewModel();
    private MessageViewModel msg = new MessageViewModel();
    /**
     * Mirrors the UI: true after connected, false after disConnect. It blocks mode and line
     * changes while connected.
     */
    private boolean isConnect = false; /*连接状态*/

    private void updateSelectedLine(ServerLineBean serverBean) {
        mLine = serverBean;
        binding.tvLine.setText(mLine.getName());
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener listener = this::onViewClick;

    /**
     * Runs 15 s after startNineProxy. Any state other than 2, including 4, is forced to 0 and the
     * UI is reset; the proxy itself is not stopped here.
     */
    private void onConnectTimeout() {
        if (AppState.connectState != 2) {
            AppState.connectState = 0;
            disConnect();
        }
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,SpeedActivity.class));
        // Finishing the caller makes this screen replace it.
        activity.finish();
    }



    /**
     * Kept in a field so one instance is handed to ProxyManager in initView.
     */
    private final ProxyListener proxyListener = this::onProxyStateChanged;

    /**
     * 监听线路权限校验结果
     */
    private void checkAccountEnble() {
        // A VIP result starts connecting, while an ApiError is routed by code in
        // handleAccountStatus.
        account.vipTimeData.observe(this, this::onVipInfoLoaded);
        account.errorData.observe(this, this::handleAccountStatus);

    }

    private void observeUser() {
        account.userData.observe(this, userBean -> {

        });
    }

    private void activePopup() {
        msg.activePopupData.observe(this, this::showExpireDialog);
    }

    private void showExpireDialog(ExpireBean result) {
        // The dialog opens only when the bean carries a non-empty image.
        if (!result.getImg().isEmpty()) {
            GoCode.showActivity(mActivity, result);
        }
    }


    /**
     * 连接中
     */
    private void connectIng() {
        binding.layoutConnecting.setVisibility(View.VISIBLE);
        binding.btnOn.setVisibility(View.GONE);
        binding.animConnecting.setVisibility(View.VISIBLE);
        binding.animConnecting.playAnimation();
        binding.tvStatus.setText("\u8fde\u63a5\u4e2d");
    }

    /**
     * 连接成功
     */

    private void connected() {
        // Switches to the stop icon and fills delay and speed with random numbers from
        // showRandomData.
        isConnect = true;
        binding.ivSpeedBg.setSelected(true);
        ImageLoader.load(binding.btnOn, R.mipmap.icon_stop);
        binding.btnOn.setSelected(true);
        binding.layoutConnecting.setVisibility(View.GONE);
        binding.btnOn.setVisibility(View.VISIBLE);
        binding.animConnecting.setVisibility(View.GONE);
        binding.animConnecting.clearAnimation();
        binding.tvStatus.setText("\u70b9\u51fb\u65ad\u5f00\u52a0\u901f");
        showRandomData();
    }

    /**
     * 断开连接
     */

    private void disConnect() {
        // Also zeroes the delay and speed readouts that connected filled in.
        isConnect = false;
        binding.ivSpeedBg.setSelected(false);
        binding.btnOn.setSelected(false);
        binding.layoutConnecting.setVisibility(View.GONE);
        ImageLoader.load(binding.btnOn, R.mipmap.icon_start);
        binding.btnOn.setVisibility(View.VISIBLE);
        binding.animConnecting.setVisibility(View.GONE);
        binding.animConnecting.clearAnimation();
        binding.tvStatus.setText("\u70b9\u51fb\u5f00\u59cb\u52a0\u901f");
        binding.tvDelay.setText("0");
        binding.tvSpeed.setText("0");
    }

    /**
     * VPN启动服务
     */

    private Intent getServiceIntent() {
        return new Intent(mActivity, CpnService.class);
    }


    /**
     * 刷新模式
     */
    private void refreshSpeedUi() {
        // 监听改变全局开关
        LiveDataBus.get().with("is_global", Boolean.class).observe(this, this::updateModeText);
        // 监听选择线路
        LiveDataBus.get().with("select_line", ServerLineBean.class).observe(this, this::updateSelectedLine);
    }

    /**
     * 代理状态回调
     */
    private void onProxyStateChanged(int state, ProxyInfo result) {
        // State 4 is stored as an error without resetting the UI. The button treats 4 like 0, so
        // the user can press it again to reconnect.
        switch (state) {
            case 4:
                //连接异常
                AppState.connectState = 4;
                LogUtils.d("test INVALID", result.getCode() + "   " + result.getMsg());
                ToastUtils.r("\u52a0\u901f\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u52a0\u901f");
                break;
            case 0:
                //已断开
                AppState.connectState = 0;
                binding.btnOn.setEnabled(true);
                disConnect();
                // The proxy's message is toasted only when its code is 0; other codes are just
                // logged.
                if (result.getCode() == 0) {
                    ToastUtils.r(result.getMsg());
                }
                LogUtils.d("\u65ad\u5f00\u6210\u529f", result.getMsg());
                break;
            case 1:
                //代表正在连接
                LogUtils.d("\u52a0\u901f\u4e2d...");
                break;
            case 2:
                //代表已经连接
                AppState.connectState = 2;
                binding.btnOn.setEnabled(true);
                connected();
                LogUtils.d("\u52a0\u901f\u6210\u529f");
                break;
            case 3:
                //代表正在断开
                LogUtils.d("\u65ad\u5f00\u4e2d...");
                break;
            default:
                // Any state outside 0 to 4 throws.
                throw new IllegalStateException("Unexpected value: " + state);
        }
    }


    private void handleAccountStatus(ApiError result) {
        // Code 1 opens the ad dialog, code 2 shows a toast, code 10 opens the face dialog, and any
        // other code toasts the server message.
        if (result.getCode() == 1) {
            GoCode.showAdSpeedDialog(mActivity);
            //广告
        } else if (result.getCode() == 2) {
            ToastUtils.r("\u60a8\u5df2\u5728\u5176\u5b83\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
        } else if (result.getCode() == 10) {
            GoCode.showFaceDialog(mActivity);
        } else {
            ToastUtils.r(result.getMsg());
        }
    }

    private void onVipInfoLoaded(VipTimeBean vipTimeBean) {
        mVip = vipTimeBean;
        // The duration is in seconds; vipTimeCountDown turns it into milliseconds.
        if (ObjectUtils.isNotEmpty(mVip)) {
            vipTimeCountDown(mVip.getVipDuration());
        }

        connectIng();
        // With "1", the VPN permission flow starts after a 2000 ms delay. Otherwise the proxy
        // starts at once.
        if (mVip.getCloseVpn().equals("1")) {
            ThreadUtils.runOnUiThreadDelayed(this::prepareVpn, 2000);
        } else {
            startNineProxy();
        }
    }

    /**
     * vip倒计时
     */
    private void vipTimeCountDown(long duration) {
        if (mVipTimeTimer != null) {
            mVipTimeTimer.cancel();
        }
        // Example: a duration of 3600 gives 3,600,000 ms. onTick does nothing; only onFinish
        // matters.
        long time = duration * 1000;
        mVipTimeTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                /*关闭连接*/
                ProxyManager.getInstance().stopProxy();
            }
        };
        mVipTimeTimer.start();
    }

    /**
     * 启动代理并设置通道
     */
    private void startNineProxy() {
        //超时时间15s
        ThreadUtils.runOnUiThreadDelayed(this::onConnectTimeout, 15000);
        String ip = mVip.getServerIp() + ":" + mVip.getServerPort();
        //设置连接模式
        ProxyManager.getInstance().setConnectMode(ConnectMode.VPN_NORMAL_MODE);
        //设置dns
        ProxyManager.getInstance().setDNS(mVip.getDns());
        //关闭日志打印
        ProxyManager.getInstance().setLogEnable(false);
        //设置IMEI
        ProxyManager.getInstance().setImei(AppConfig.getInstance().getImei());
        //app排除拦截列表
        ProxyManager.getInstance().setDisAllowedPackages("com.jalbelio.quickq," + AppConfig.getInstance().getConfig().getDisallowpackage());
        //设置虚拟IP
        ProxyManager.getInstance().setUserIp(mVip.getClientIp());
        //开启代理
        ProxyManager.getInstance().startProxy(ip, ServiceInitializer.getInstance().getUserInfo().getUid(),
                CryptoUtils.encrypt(AppConfig.getInstance().getToken(),
                        "YOUR_16_BYTE_KEY"));
    }

    private void stopCpnService() {
        // Sends the STOP action to CpnService. The button handler runs this on a new thread.
        startService(getServiceIntent().setAction("com.jalbelio.quickq.STOP"));
    }

    /**
     * 再按一次退出
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //home退出
        if (keyCode == KeyEvent.KEYCODE_BACK && (AppState.connectState == 2)) {
            // While connected, back sends the user to the home screen instead of exiting, so the
            // activity and connection stay alive.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }

        //两次退出
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. Example: presses at
            // 10,000 and 11,500 ms differ by 1500, which is at most 2000, so the app exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.r("\u518d\u6309\u4e00\u6b21\u9000\u51fa");
                exitTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onViewClick(View view) {
        // A second click on the same view within 1000 ms is dropped.
        if (!DebouncingUtils.isValid(view, 1000))
            return;
        int id = view.getId();
        if (id == R.id.btn_on) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.r("\u8bf7\u68c0\u6d4b\u7f51\u7edc\u8fde\u63a5");
                return;
            }

            // States 0 and 4 start a connection. Any other state is treated as connected or in
            // progress and goes to the disconnect branch.
            if (AppState.connectState == 0 || AppState.connectState == 4) {
                if (ObjectUtils.isEmpty(mLine)) {
                    ToastUtils.r("\u8bf7\u9009\u62e9\u7ebf\u8def");
                    return;
                }
                //是否有权限
                account.checkSpeedPermission(mLine.getSn());
            } else {
                //关闭加速
                if (ObjectUtils.isNotEmpty(mVip) && mVip.getCloseVpn().equals("1")) {
                    // The CpnService path gets no proxy callback, so the UI and state are reset
                    // here directly.
                    AppState.connectState = 0;
                    binding.btnOn.setEnabled(true);
                    disConnect();
                    new Thread(this::stopCpnService).start();
                }else {
                    // In proxy mode, the UI waits for the state 0 callback before resetting.
                    ProxyManager.getInstance().stopProxy();
                }
            }
        } else if (id == R.id.btn_user) {
            // The drawer opens only when user info is loaded.
            if (ObjectUtils.isEmpty(ServiceInitializer.getInstance().getUserInfo())) return;
            new XPopup.Builder(getContext()).dismissOnTouchOutside(true).asCustom(new SpeedDrawerDialog(getContext())).show();
        } else if (id == R.id.btn_speed_mode) {
            if (isConnect) {
                ToastUtils.r("\u8bf7\u5148\u65ad\u5f00\u8fde\u63a5");
                return;
            }
            SpeedModeActivity.start(mActivity);
        } else if (id == R.id.iv_serve_line) {
            if (isConnect) {
                ToastUtils.r("\u8bf7\u5148\u65ad\u5f00\u8fde\u63a5");
                return;
            }
            if (ObjectUtils.isEmpty(LineManager.getInstance().getLineList())) return;
            LineActivity.start(mActivity);
        } else {
            // Any other view id with this listener throws.
            throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    /**
     * 更新模式文字
     */
    private void updateModeText(Boolean isGlobal) {
        // true shows the global-mode label; false shows the other label.
        binding.btnSpeedMode.setText(isGlobal ? "\u5168\u5c40\u6a21\u5f0f" : "\u667a\u80fd\u6a21\u5f0f");
    }

    /**
     * 申请VPN权限
     */
    private void prepareVpn() {
        // VpnService.prepare returns null when permission is already granted. The result handler
        // is then called directly with RESULT_OK.
        Intent vpnIntent = VpnService.prepare(mActivity);
        if (vpnIntent != null) {
            startActivityForResult(vpnIntent, 1111);
        } else {
            onActivityResult(1111, RESULT_OK, null);
        }
    }

    @SuppressLint("DefaultLocale")
    private void showRandomData() {
        Random random = new Random();
        // Delay is 20 to 39 and speed is 70 to 89. Both are random display values, not
        // measurements.
        int speed1 = random.nextInt(20) + 20;
        binding.tvDelay.setText(String.format("%d", speed1));
        int speed2 = random.nextInt(20) + 70;
        binding.tvSpeed.setText(String.format("%d", speed2));

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTop);
        binding.btnUser.setOnClickListener(listener);
        binding.btnSpeedMode.setOnClickListener(listener);
        binding.btnOn.setOnClickListener(listener);
        binding.ivServeLine.setOnClickListener(listener);
        // Initial label comes from AppState; later changes arrive through the "is_global" bus.
        binding.btnSpeedMode.setText(AppState.getInstance().isGlobal() ? "\u5168\u5c40\u6a21\u5f0f" : "\u667a\u80fd\u6a21\u5f0f");
        // Registered before any connection can start, so no state change is missed.
        ProxyManager.getInstance().setProxyListener(proxyListener);
        checkAccountEnble();
        observeUser();
        refreshSpeedUi();
        activePopup();
        // The response arrives through activePopupData to showExpireDialog.
        msg.requestActivePopup();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_speed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A granted VPN permission starts CpnService with START and marks state 2. A refusal only
        // resets the UI and leaves connectState as it was.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            startService(getServiceIntent().setAction("com.jalbelio.quickq.START"));
            AppState.connectState = 2;
            binding.btnOn.setEnabled(true);
            connected();
        } else if (requestCode == 1111) {
            disConnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume while logged in. The userData observer registered in initView
        // currently ignores the result.
        if (AppConfig.getInstance().isLoggedIn()) {
            account.refreshUser();
        }
    }

}
