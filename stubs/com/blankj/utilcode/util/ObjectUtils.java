// utilcode stand-in (the served utilcodex can't run here: see README): emptiness checks.
package com.blankj.utilcode.util;

import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }

    /**
     * Arrays and Android sparse collections count as non-empty here, whereas utilcode checks them.
     */
    public static boolean isEmpty(Object o) {
        return o == null || o instanceof CharSequence && isEmpty((CharSequence) o)
                || o instanceof Collection && ((Collection<?>) o).isEmpty() || o instanceof Map && ((Map<?, ?>) o).isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }
    public static boolean isNotEmpty(Object o) { return !isEmpty(o); }
    public static boolean isNotEmpty(Collection<?> c) { return c != null && !c.isEmpty(); }
}
