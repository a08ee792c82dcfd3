// utilcode stand-in under this build's names (the served utilcodex has others): device id.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class i {
    public static String a() {
        Application app = g0.a();
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!u.a(id)) return id;
        SharedPreferences p = app.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = p.getString("id", null);
        if (id == null) p.edit().putString("id", id = UUID.randomUUID().toString()).apply();
        return id;
    }
}
