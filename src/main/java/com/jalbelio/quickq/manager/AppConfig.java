/*
 * A process-wide singleton over the default MMKV store holds the server init config and the login
 * credentials. load restores the last cached init reply into memory and into LineManager.
 * initDeferred refreshes that reply from the init API, caches it as JSON, and pushes its lines to
 * LineManager. Getters fall back to empty beans, so callers never receive a null InitBean or
 * ConfigBean. A session counts as logged in only while a token is stored and the logged_out flag
 * is false.
 */
package com.jalbelio.quickq.manager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jalbelio.quickq.bean.ConfigBean;
import com.jalbelio.quickq.bean.InitBean;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.net.ApiCallback;
import com.jalbelio.quickq.net.ApiClient;
import com.jalbelio.quickq.net.error.ApiError;
import com.tencent.mmkv.MMKV;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Gson gson = new Gson();
    private InitBean initBean;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public void load() {
        // An absent key decodes to an empty string, which Gson parses to null, so with nothing
        // cached LineManager keeps its current list.
        initBean = gson.fromJson(kv().decodeString("init_bean", ""), InitBean.class);
        if (initBean != null) LineManager.getInstance().setLineList(initBean.getLines());
    }

    // true once the privacy agreement is accepted
    public boolean canInitSdks() {
        return kv().decodeBool("agreed", false);
    }

    public void setAgreed(boolean agreed) {
        kv().encode("agreed", agreed);
    }

    public void initDeferred() {
        ApiClient.post("init", InitBean.class, new ApiCallback<InitBean>() {
            @Override
            public void onSuccess(InitBean data) {
                // A reply with no data field arrives as null, so the previous bean and its cache
                // stay in place.
                if (data == null) return;
                initBean = data;
                kv().encode("init_bean", gson.toJson(data));
                LineManager.getInstance().setLineList(data.getLines());
            }

            @Override
            public void onError(ApiError error) {
                LogUtils.e("init", error.getCode(), error.getMsg());
            }
        });
    }

    public String getToken() {
        return kv().decodeString("token", "");
    }

    public String getEmail() {
        return kv().decodeString("email", "");
    }

    public String getPassword() {
        return kv().decodeString("password", "");
    }

    public void setPassword(String password) {
        kv().encode("password", password);
    }

    public String getImei() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public boolean isLoggedIn() {
        // setLoggedOut(true) ends the session while keeping the token, and clearLoginInfo ends it
        // by removing the token.
        return !getToken().isEmpty() && !kv().decodeBool("logged_out", false);
    }

    public void setLoggedOut(boolean loggedOut) {
        kv().encode("logged_out", loggedOut);
    }

    public void saveLogin(LoginBean bean, String email, String password) {
        kv().encode("token", bean.getToken());
        kv().encode("email", email);
        setPassword(password);
        // Any earlier logout flag is cleared so the freshly stored token counts at once.
        setLoggedOut(false);
    }

    public void clearLoginInfo() {
        kv().removeValueForKey("token");
        kv().removeValueForKey("email");
        kv().removeValueForKey("password");
    }

    public InitBean getInitBean() {
        // With nothing loaded, each call builds a fresh InitBean that is not kept, so changes made
        // to it are lost.
        return initBean != null ? initBean : new InitBean();
    }

    public ConfigBean getConfig() {
        ConfigBean config = getInitBean().getConfig();
        return config != null ? config : new ConfigBean();
    }

    // smart mode's list of packages to accelerate
    public String getAllowedPackages() {
        return getConfig().getAllowpackage();
    }
}
