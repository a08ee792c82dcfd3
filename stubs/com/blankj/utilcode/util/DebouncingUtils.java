// utilcode stand-in (the served utilcodex can't run here: see README): drops repeated clicks within a window.
package com.blankj.utilcode.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class DebouncingUtils {
    private static final Map<Object, Long> last = new WeakHashMap<>();

    public static boolean isValid(View v, long ms) { return pass(v, ms); }
    public static boolean isValid(String key, long ms) { return pass(key, ms); }

    private static synchronized boolean pass(Object k, long ms) {
        long now = SystemClock.elapsedRealtime();
        Long t = last.get(k);
        if (t != null && now - t < ms) return false;
        last.put(k, now);
        return true;
    }
}
