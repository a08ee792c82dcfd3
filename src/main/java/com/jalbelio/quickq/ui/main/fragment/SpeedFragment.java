/*
 * Drives the accelerate screen: a tap on the connect button asks the account view model for speed
 * permission, and the VIP result it posts starts a countdown, shows a connecting animation and,
 * two seconds later, configures and starts ProxyManager. Proxy state changes come back through
 * proxyListener into onProxyStateChanged, which writes the shared AppState.connectState, sets
 * isConnect and swaps the Lottie animation and button text. The chosen line and the global or
 * smart mode arrive over the LiveDataBus keys "select_line" and "is_global", and line or mode
 * changes are refused while isConnect is true. mLine and mVip must both be set before
 * startNineProxy runs, since it reads both directly.
 */
package com.jalbelio.quickq.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseFragment;
import com.jalbelio.quickq.bean.ServerLineBean;
import com.jalbelio.quickq.bean.VipTimeBean;
import com.jalbelio.quickq.common.GoCode;
import com.jalbelio.quickq.common.LiveDataBus;
import com.jalbelio.quickq.databinding.FragmentSpeedBinding;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.LineManager;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.net.error.ApiError;
import com.jalbelio.quickq.util.crypto.CryptoUtils;
import com.jalbelio.quickq.ui.line.activity.LineActivity;
import com.jalbelio.quickq.ui.mode.activity.SpeedModeActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;
import com.proxy.turtle.ConnectMode;
import com.proxy.turtle.ProxyInfo;
import com.proxy.turtle.ProxyListener;
import com.proxy.turtle.ProxyManager;

import java.util.Random;

public class SpeedFragment extends BaseFragment<FragmentSpeedBinding> {
    /**
     * Used by two paths: the click handler calls checkSpeedPermission, and checkAccountEnble
     * observes vipTimeData and errorData, so the permission result only reaches the UI through
     * those observers.
     */
    private AccountViewModel account = new AccountViewModel();
    // 当前选择的线路
    private ServerLineBean mLine;
    /**
     * Replaced on each VIP result; startNineProxy reads its client IP when the delayed start runs.
     */
    private VipTimeBean mVip;
    /**
     * Only one countdown lives at a time, because vipTimeCountDown cancels the previous timer
     * before replacing it.
     */
    private CountDownTimer mVipTimeTimer;
    // 当前的连接状态
    private boolean isConnect = false;
    // 点击事件处理
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener listener = v -> onClick(v);

    // 加载用户信息后Vip成功回调
    private void onVipLoaded(VipTimeBean vipTimeBean) {
        mVip = vipTimeBean;
        // An empty VIP object only skips the countdown; the rest of the connect sequence below
        // still runs.
        if (ObjectUtils.isNotEmpty(mVip)) vipTimeCountDown(mVip.getVipDuration());
        // The progress text animates up to 98% over 3000 ms while the connect button is hidden, so
        // no second tap is possible until connectFail or state 2 shows the button again.
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.tvProgress.setDuration(3000L);
        binding.tvProgress.setNumberString("98");
        binding.tvProgress.setPostfixString("%");
        binding.tvConn.setVisibility(View.GONE);
        setConnectIng();
        // The 2000 ms delay lets the connecting animation play first; the 15 s timeout is armed
        // inside startNineProxy, so it ends about 17 s after this callback.
        ThreadUtils.runOnUiThreadDelayed(() -> startNineProxy(),2000L);
    }

    // 获取是否可用 并更新UI显示
    private void checkAccountEnble() {
        // Both observers are bound to the fragment lifecycle and registered once from initView, so
        // every later checkSpeedPermission call ends in onVipLoaded or handleAccountResult.
        account.vipTimeData.observe(this, this::onVipLoaded);
        account.errorData.observe(this, this::handleAccountResult);
    }

    // 连接失败恢复
    private void connectFail() {
        // Setting the shared state to 0 makes the next tap on tv_conn take the start branch
        // instead of calling stopProxy.
        AppState.connectState = 0;
        binding.tvProgress.setVisibility(View.GONE);
        binding.tvConn.setText("开始");
        binding.tvConn.setVisibility(View.VISIBLE);
        setDisConnected();
    }

    // 处理账号不可用 1:广告  2：在别处登录  10：人脸验证  其他：提示原因
    private void handleAccountResult(ApiError result) {
        // Any code other than 1, 2 and 10 falls through to a toast of the server message.
        if (result.getCode() == 1) GoCode.showAdSpeedDialog(getActivity());
        else if (result.getCode() == 2) ToastUtils.r("您已在其它设备登录，请重新登录");
        else if (result.getCode() ==10) GoCode.showFaceDialog(getActivity());
        else ToastUtils.r(result.getMsg());
    }

    // 按钮点击事件
    private void onClick(View v) {
        // Taps that DebouncingUtils.isValid(v, 1000) rejects are dropped before any case is checked.
        if(!DebouncingUtils.isValid(v,1000)) return;
        switch (v.getId()) {
            case R.id.ll_line:
                // ObjectUtils.isEmpty treats a null and an empty line list alike, and in that case
                // the tap does nothing.
                if (isConnect) ToastUtils.r("请先断开连接");
                else if (ObjectUtils.isEmpty(LineManager.getInstance().getLineList())) return;
                else LineActivity.start(getActivity());
                break;
            case R.id.rl_mode:
                if (isConnect) {
                    ToastUtils.r("请先断开连接");
                    return;
                }
                SpeedModeActivity.start(getActivity());
                break;
            case R.id.tv_conn:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.r("请检测网络连接");
                    return;
                }
                // States 0 and 4 count as idle, so a tap starts a new permission check; any other
                // state, including 2 and 3, stops the proxy.
                if (AppState.connectState == 0 || AppState.connectState == 4) {
                    if(ObjectUtils.isEmpty(mLine)){
                        ToastUtils.r("请选择线路");
                        return;
                    }
                    // The proxy is not started here; the result comes back through vipTimeData to
                    // onVipLoaded.
                    account.checkSpeedPermission(mLine.getSn());
                } else {
                    ProxyManager.getInstance().stopProxy();
                }
        }
    }

    // 代理状态改变回调
    private void onProxyStateChanged(int state, ProxyInfo info) {
        // Stored before the switch so every state, including ones the switch ignores, is seen by
        // the click handler, checkConnectTimeout and AccountInfoActivity's sign-out.
        AppState.connectState = state;
        switch (state) {
            case 3:
                LogUtils.d("断开中...");
                break;
            case 2:
                // Only state 2 sets isConnect to true, which blocks line and mode changes in
                // onClick.
                isConnect = true;
                binding.tvProgress.setVisibility(View.GONE);
                binding.tvConn.setText("停止");
                binding.tvConn.setVisibility(View.VISIBLE);
                setConnected();
                showRandomData();
                break;
            case 4:
                LogUtils.d("test INVALID",info.getCode() + "   " + info.getMsg());
                ToastUtils.r("加速出错，请重新加速");
                connectFail();
                break;
            // State 0 clears isConnect, so line and mode selection are allowed again.
            case 0:
                isConnect = false;
                connectFail();
                break;
        }
    }

    // 当模式发生改变
    private void updateModeText(Boolean isGlobal) {
        binding.tvMode.setText(isGlobal ? "全局模式" : "智能模式");
    }

    public static SpeedFragment newInstance() {
        Bundle args = new Bundle();
        SpeedFragment fragment = new SpeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 刷新当前线路
    private void showSelectedLine(ServerLineBean line) {
        // Called for each "select_line" post; the stored line is what the next connect tap checks
        // and what startNineProxy connects to.
        mLine =line;
        binding.tvLine.setText(line.getName());
    }

    private void checkConnectTimeout() {
        // Runs 15000 ms after startNineProxy begins; if state 2 has not been reached by then, the
        // UI and shared state are reset to idle through connectFail.
        if(AppState.connectState != 2) {
            connectFail();
        }
    }

    private void refreshSpeedUi() {
        // Mode posts only change the label here; startNineProxy reads the global flag from
        // AppState when it starts.
        LiveDataBus.get().with("is_global", Boolean.class).observe(this, this::updateModeText);
        LiveDataBus.get().with("select_line", ServerLineBean.class).observe(this, this::showSelectedLine);
    }

    /**
     * The three animation helpers differ only in asset folder: each loads data.json with its
     * images folder and restarts playback.
     */
    private void setConnectIng() {
        binding.lottieConnect.setAnimation("connectding/data.json");
        binding.lottieConnect.setImageAssetsFolder("connectding/images");
        binding.lottieConnect.playAnimation();
    }
    private void setConnected() {
        binding.lottieConnect.setAnimation("connected/data.json");
        binding.lottieConnect.setImageAssetsFolder("connected/images");
        binding.lottieConnect.playAnimation();
    }
    private void setDisConnected() {
        binding.lottieConnect.setAnimation("disconnected/data.json");
        binding.lottieConnect.setImageAssetsFolder("disconnected/images");
        binding.lottieConnect.playAnimation();
    }

    @SuppressLint("DefaultLocale")
    private void showRandomData() {
        Random rand = new Random();
        // nextInt(20) returns 0 to 19, so the delay shown is 20 to 39 and the speed-up figure
        // below is 70 to 89; neither value is read from the proxy.
        int randomNum = rand.nextInt(20)+20;
        binding.tvDelay.setText(String.format("%d",randomNum));
        randomNum = rand.nextInt(20)+70;
        binding.tvSpeedUp.setText(String.format("%d",randomNum));
    }

    // 启动加速代理
    private void startNineProxy() {
        // The timeout is posted before any proxy setup, so it fires 15000 ms later regardless of
        // how the start goes.
        ThreadUtils.runOnUiThreadDelayed(() -> checkConnectTimeout(),15000L);
        // Built as host:port from the last selected line.
        String proxyIp = mLine.getIp() + ":" + mLine.getPort();
        ProxyManager.getInstance().setConnectMode(ConnectMode.VPN_NORMAL_MODE);
        ProxyManager.getInstance().setDNS("8.8.8.8");
        ProxyManager.getInstance().setLogEnable(false);
        //设置当前登录的imei
        ProxyManager.getInstance().setImei(AppConfig.getInstance().getImei());

        //全局模式下设置不加速的包名
        if (AppState.getInstance().isGlobal()) {
            // In global mode the app's own package name is prepended, with a comma, to the
            // configured disallow list; smart mode instead passes an allow list.
            ProxyManager.getInstance().setDisAllowedPackages(
                    "com.jalbelio.quickq," +
                            AppConfig.getInstance().getConfig().getDisallowpackage());
        } else {
            //设置允许加速的应用包名
            ProxyManager.getInstance().setAllowedPackages(AppConfig.getInstance().getAllowedPackages());
        }
        //设置ip
        ProxyManager.getInstance().setUserIp(mVip.getClientIp());
        ProxyManager.getInstance().setVipTime(1907676022000L);
        // 参数：代理地址、用户uid、加密后的密码
        ProxyManager.getInstance().startProxy(proxyIp,ServiceInitializer.getInstance().getUserInfo().getUid(), CryptoUtils.encrypt(AppConfig.getInstance().getPassword(), "YOUR_ENCRYPTION_KEY"));
    }

    /**
     * duration is in seconds and is converted to milliseconds, so 3600 gives a 3,600,000 ms timer;
     * onTick is empty and only onFinish acts, by stopping the proxy.
     */
    private void vipTimeCountDown(long duration) {
        if (mVipTimeTimer != null) {
            mVipTimeTimer.cancel();
        }
        mVipTimeTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                ProxyManager.getInstance().stopProxy();
            }
        };
        mVipTimeTimer.start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar);
        // All three views share one listener, which dispatches on the view id.
        binding.tvConn.setOnClickListener(listener);
        binding.llLine.setOnClickListener(listener);
        binding.rlMode.setOnClickListener(listener);
        // proxyListener is a field initializer, so it is already non-null when initView runs.
        ProxyManager.getInstance().setProxyListener(proxyListener);
        // The first label comes from AppState; later changes arrive through the "is_global"
        // observer set up in refreshSpeedUi.
        binding.tvMode.setText(AppState.getInstance().isGlobal() ? "全局模式" : "智能模式");
        // Observers are registered here, before any tap can call checkSpeedPermission.
        checkAccountEnble();
        refreshSpeedUi();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_speed;
    }

    /**
     * Every callback from ProxyManager is forwarded unchanged to onProxyStateChanged.
     */
    private final ProxyListener proxyListener = (state, info) -> onProxyStateChanged(state, info);
}
