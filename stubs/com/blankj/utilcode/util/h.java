// utilcode stand-in under this build's names (the served utilcodex has others): drops repeated clicks within a window.
package com.blankj.utilcode.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class h {
    private static final Map<Object, Long> last = new WeakHashMap<>();

    public static boolean b(View v, long ms) { return pass(v, ms); }
    public static boolean c(String key, long ms) { return pass(key, ms); }

    private static synchronized boolean pass(Object k, long ms) {
        long now = SystemClock.elapsedRealtime();
        Long t = last.get(k);
        if (t != null && now - t < ms) return false;
        last.put(k, now);
        return true;
    }
}
