/*
 * Keeps the logged-in user's LoginBean in memory and as JSON in MMKV under the user key. init must
 * run first to restore it; setUserInfo and clearUserInfo then update memory and storage together.
 */
package com.jalbelio.quickq.manager;

import com.google.gson.Gson;
import com.jalbelio.quickq.bean.LoginBean;
import com.tencent.mmkv.MMKV;

public class ServiceInitializer {
    private static final ServiceInitializer INSTANCE = new ServiceInitializer();
    private final Gson gson = new Gson();
    private LoginBean user;

    public static ServiceInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        // An absent key decodes to an empty string, which Gson parses to null, leaving user null.
        user = gson.fromJson(MMKV.defaultMMKV().decodeString("user", ""), LoginBean.class);
    }

    public LoginBean getUserInfo() {
        return user;
    }

    public String getUserId() {
        // Returns an empty string when no user is restored or the user has no uid, so callers get
        // a non-null id.
        return user == null || user.getUid() == null ? "" : user.getUid();
    }

    public void setUserInfo(LoginBean user) {
        this.user = user;
        MMKV.defaultMMKV().encode("user", gson.toJson(user));
    }

    public void clearUserInfo() {
        user = null;
        MMKV.defaultMMKV().removeValueForKey("user");
    }
}
