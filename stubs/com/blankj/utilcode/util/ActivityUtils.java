// utilcode stand-in (the served utilcodex can't run here: see README): finishes activities of a class; the top activity.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityUtils {
    public static void finishActivity(Class<? extends Activity> c) {
        Utils.getApp();
        for (Activity x : new ArrayList<>(Utils.acts)) if (x.getClass() == c) x.finish();
    }

    public static Activity getTopActivity() {
        Utils.getApp();
        return Utils.acts.isEmpty() ? null : Utils.acts.get(Utils.acts.size() - 1);
    }
}
