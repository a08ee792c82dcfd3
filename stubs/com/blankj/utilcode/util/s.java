// utilcode stand-in under this build's names (the served utilcodex has others): debug and error logs.
package com.blankj.utilcode.util;

import android.util.Log;

public final class s {
    public static void k(Object... msg) { Log.d("quickq", join(msg)); }
    public static void i(Object... msg) { Log.e("quickq", join(msg)); }

    private static String join(Object[] msg) {
        StringBuilder b = new StringBuilder();
        for (Object o : msg) b.append(b.length() > 0 ? " " : "").append(o);
        return b.toString();
    }
}
