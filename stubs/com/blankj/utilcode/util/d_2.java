// utilcode stand-in under this build's names (the served utilcodex has others): exits the app.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class d_2 {
    public static void a() {
        g0.a();
        for (Activity x : new ArrayList<>(g0.acts)) x.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
