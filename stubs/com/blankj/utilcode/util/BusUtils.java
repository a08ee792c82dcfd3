// utilcode stand-in (the served utilcodex can't run here: see README): event bus by tag.
package com.blankj.utilcode.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BusUtils {
    /**
     * Only a tag exists here, whereas utilcode's Bus also has sticky, threadMode and priority.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Bus {
        String tag();
    }

    private static final List<Object> subs = new CopyOnWriteArrayList<>();

    public static void register(Object o) { if (!subs.contains(o)) subs.add(o); }
    public static void unregister(Object o) { subs.remove(o); }

    public static void post(String tag, Object arg) {
        for (Object o : subs)
            for (Method m : o.getClass().getMethods()) {
                Bus b = m.getAnnotation(Bus.class);
                if (b == null || !b.tag().equals(tag)) continue;
                try {
                    m.invoke(o, arg);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
    }
}
