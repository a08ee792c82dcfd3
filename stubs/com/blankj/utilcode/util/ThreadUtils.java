// utilcode stand-in (the served utilcodex can't run here: see README): runs on the main thread later.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static void runOnUiThreadDelayed(Runnable r, long ms) { new Handler(Looper.getMainLooper()).postDelayed(r, ms); }
}
