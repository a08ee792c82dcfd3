// utilcode stand-in under this build's names (the served utilcodex has others): keeps the app, tracks live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class g0 {
    static Application app;
    static final List<Activity> acts = new ArrayList<>(); // live activities, top last

    public static void b(Application a) {
        if (a == app) return;
        app = a;
        acts.clear();
        a.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity x, Bundle b) { acts.remove(x); acts.add(x); }
            public void onActivityStarted(Activity x) {}
            public void onActivityResumed(Activity x) { onActivityCreated(x, null); }
            public void onActivityPaused(Activity x) {}
            public void onActivityStopped(Activity x) {}
            public void onActivitySaveInstanceState(Activity x, Bundle b) {}
            public void onActivityDestroyed(Activity x) { acts.remove(x); }
        });
        try { // activities that started before this call
            Object t = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            for (Object r : ((Map<?, ?>) field(t, "mActivities")).values()) {
                Activity x = (Activity) field(r, "activity");
                if (x != null && !x.isFinishing() && !x.isDestroyed()) acts.add(x);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // The app given to b(), or the running one when b() has not run for it yet.
    static Application a() {
        try {
            Application cur = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (cur != null) b(cur);
        } catch (ReflectiveOperationException ignored) {
        }
        return app;
    }
}
