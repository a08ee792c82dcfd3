// XPopup stand-in (not served): a dimmed layer over the activity's content holding the popup's layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() { return 0; }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            getChildAt(0).setClickable(true); // taps on the content don't reach the dim layer
            onCreate();
        }
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) c = com.blankj.utilcode.util.ActivityUtils.getTopActivity(); // the top one
        if (getParent() == null && c instanceof Activity)
            ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * Removes the view at once, unlike XPopup, whose dismiss plays an exit animation before
     * removing it.
     */
    public void dismiss() { if (getParent() != null) ((ViewGroup) getParent()).removeView(this); }
}
