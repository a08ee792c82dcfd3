/*
 * Process-wide connection state lives in static fields, alongside a global-mode flag mirrored to
 * MMKV under is_global. init resets connectState to 0 and reloads the flag; until init runs,
 * isGlobal returns false.
 */
package com.jalbelio.quickq.manager;

import com.tencent.mmkv.MMKV;

public class AppState {
    // 0 off, 1 connecting, 2 on, 3 stopping, 4 error
    public static int connectState;
    /**
     * Set by LineFragment when a line is tapped; null until then.
     */
    public static String selectedSn;
    private static final AppState INSTANCE = new AppState();
    private boolean global;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void init() {
        connectState = 0;
        global = MMKV.defaultMMKV().decodeBool("is_global", false);
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
        MMKV.defaultMMKV().encode("is_global", global);
    }
}
