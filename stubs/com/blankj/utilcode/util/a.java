// utilcode stand-in under this build's names (the served utilcodex has others): finishes activities of a class; the top one.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class a {
    public static void a(Class<? extends Activity> c) {
        g0.a();
        for (Activity x : new ArrayList<>(g0.acts)) if (x.getClass() == c) x.finish();
    }

    public static Activity b() {
        g0.a();
        return g0.acts.isEmpty() ? null : g0.acts.get(g0.acts.size() - 1);
    }
}
