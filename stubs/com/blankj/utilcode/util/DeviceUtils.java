// utilcode stand-in (the served utilcodex can't run here: see README): device id.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {
    public static String getUniqueDeviceId() {
        Application app = Utils.getApp();
        // Returns the raw ANDROID_ID, whereas utilcode derives a prefixed UUID from it.
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!ObjectUtils.isEmpty(id)) return id;
        SharedPreferences p = app.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = p.getString("id", null);
        if (id == null) p.edit().putString("id", id = UUID.randomUUID().toString()).apply();
        return id;
    }
}
