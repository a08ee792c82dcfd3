// utilcode stand-in (the served utilcodex can't run here: see README): exits the app.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class AppUtils {
    public static void exitApp() {
        Utils.getApp();
        for (Activity x : new ArrayList<>(Utils.acts)) x.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
