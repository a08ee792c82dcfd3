// utilcode stand-in under this build's names (the served utilcodex has others): emptiness checks.
package com.blankj.utilcode.util;

import java.util.Collection;
import java.util.Map;

public final class u {
    public static boolean a(CharSequence s) { return s == null || s.length() == 0; }

    public static boolean b(Object o) {
        return o == null || o instanceof CharSequence && a((CharSequence) o)
                || o instanceof Collection && ((Collection<?>) o).isEmpty() || o instanceof Map && ((Map<?, ?>) o).isEmpty();
    }

    public static boolean d(CharSequence s) { return !a(s); }
    public static boolean e(Object o) { return !b(o); }
    public static boolean f(Collection<?> c) { return c != null && !c.isEmpty(); }
}
