// utilcode stand-in under this build's names (the served utilcodex has others): a short toast; the served ToastUtils would clash.
package com.blankj.utilcode.util;

import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    public static void r(CharSequence text) {
        Runnable show = () -> Toast.makeText(g0.a(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else j0.d(show, 0);
    }
}
