// utilcode stand-in (the served utilcodex can't run here: see README): keeps the app, tracks live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Utils {
    static Application app;
    static final List<Activity> acts = new ArrayList<>(); // live activities, top last

    public static void init(Application a) {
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

    // The app given to init(), or the running one when init() has not run for it yet.
    static Application getApp() {
        try {
            Application cur = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (cur != null) init(cur);
        } catch (ReflectiveOperationException ignored) {
        }
        return app;
    }
}
