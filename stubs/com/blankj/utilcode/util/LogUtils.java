// utilcode stand-in (the served utilcodex can't run here: see README): debug and error logs.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    public static void d(Object... msg) { Log.d("quickq", join(msg)); }
    public static void e(Object... msg) { Log.e("quickq", join(msg)); }

    private static String join(Object[] msg) {
        StringBuilder b = new StringBuilder();
        for (Object o : msg) b.append(b.length() > 0 ? " " : "").append(o);
        return b.toString();
    }
}
