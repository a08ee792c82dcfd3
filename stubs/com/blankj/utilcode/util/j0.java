// utilcode stand-in under this build's names (the served utilcodex has others): runs on the main thread later.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class j0 {
    public static void d(Runnable r, long ms) { new Handler(Looper.getMainLooper()).postDelayed(r, ms); }
}
