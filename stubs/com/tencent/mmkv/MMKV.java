// MMKV stand-in on SharedPreferences: MMKV's native library can't load under Robolectric.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context ctx;
    private static final MMKV DEFAULT = new MMKV();

    public static String initialize(Context c) {
        ctx = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        return ctx.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return DEFAULT; }

    // Read each time, so it follows the context of the latest initialize().
    private SharedPreferences p() { return ctx.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE); }

    /**
     * Returns nothing, whereas MMKV's encode returns a boolean telling whether the write
     * succeeded.
     */
    public void encode(String k, String v) { p().edit().putString(k, v).apply(); }
    public void encode(String k, boolean v) { p().edit().putBoolean(k, v).apply(); }
    public String decodeString(String k, String def) { return p().getString(k, def); }
    public boolean decodeBool(String k, boolean def) { return p().getBoolean(k, def); }
    public void removeValueForKey(String k) { p().edit().remove(k).apply(); }
}
