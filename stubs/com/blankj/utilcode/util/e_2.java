// utilcode stand-in under this build's names (the served utilcodex has others): status-bar height added to a top margin.
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    public static void a(View v) {
        Resources r = v.getResources();
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        if (id == 0 || !(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.topMargin += r.getDimensionPixelSize(id);
        v.setLayoutParams(p);
    }
}
