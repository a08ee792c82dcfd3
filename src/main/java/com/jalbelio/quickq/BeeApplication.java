/*
 * Sets up app-wide state when the process starts. MMKV is initialized, AppConfig loads, and then
 * ServiceInitializer and AppState run init. Third-party SDKs start only when
 * AppConfig.canInitSdks() is true. initThirdPartySdks is static and reads the instance field, so
 * it works only after onCreate has assigned it. It configures crash reporting, sets up ProxyClient
 * in the main process, and then runs AppConfig.initDeferred, Utils.init and the swipe-back helper.
 */
package com.jalbelio.quickq;

import android.app.Application;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.proxy.turtle.ProxyClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class BeeApplication extends Application {

    private static BeeApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that initThirdPartySdks, which reads this static field,
        // has a context to pass on.
        instance = this;
        MMKV.initialize(this);
        AppConfig.getInstance().load();
        ServiceInitializer.getInstance().init();
        AppState.getInstance().init();
        //初始化第三方SDK
        if (AppConfig.getInstance().canInitSdks()){
            initThirdPartySdks();
        }
    }

    /**
     * 初始化第三方SDK
     */
    public static void initThirdPartySdks() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(instance);
        strategy.setAppChannel("huawei");
        strategy.setAppVersion("1.1.0");
        strategy.setAppPackageName("com.jalbelio.quickq");
        //调试时，将第三个参数改为true
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", AppFlags.debugMode, strategy);
        // ProxyClient is configured only when ProcessUtils.isMainProcess() returns true; otherwise none of its setters
        // run.
        if (ProcessUtils.isMainProcess()) {
            ProxyClient.getInstance().init(instance);
            ProxyClient.getInstance().setDeviceType("android");
            ProxyClient.getInstance().setLogEnable(false);
            ProxyClient.getInstance().setDeviceSn(DeviceUtils.getUniqueDeviceId());
            ProxyClient.getInstance().setVersion(String.valueOf(10));
            ProxyClient.getInstance().setOem("bb");
        }
        // Runs in every process, unlike the ProxyClient setup above, and only after crash
        // reporting has been started.
        AppConfig.getInstance().initDeferred();
        Utils.init(instance);
        BGASwipeBackHelper.init(instance, new ArrayList<>());
    }
}
