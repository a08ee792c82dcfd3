// utilcode stand-in (the served utilcodex can't run here: see README): a short toast.
package com.blankj.utilcode.util;

import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    public static void r(CharSequence text) {
        Runnable show = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else ThreadUtils.runOnUiThreadDelayed(show, 0);
    }
}
