// utilcode stand-in (the served utilcodex can't run here: see README): in the main process?
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class ProcessUtils {
    public static boolean isMainProcess() {
        Application app = Utils.getApp();
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name == null) {
            ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
            if (am.getRunningAppProcesses() != null)
                for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses())
                    if (p.pid == Process.myPid()) name = p.processName;
        }
        // An unknown process name counts as the main process here, whereas utilcode answers false
        // in that case.
        return name == null || name.equals(app.getPackageName());
    }
}
