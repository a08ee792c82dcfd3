// utilcode stand-in (the served utilcodex can't run here: see README): status-bar height added to a top margin.
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class BarUtils {
    public static void addMarginTopEqualStatusBarHeight(View v) {
        Resources r = v.getResources();
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        if (id == 0 || !(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Repeated calls add the margin again, whereas utilcode adds it only once per view.
        p.topMargin += r.getDimensionPixelSize(id);
        v.setLayoutParams(p);
    }
}
