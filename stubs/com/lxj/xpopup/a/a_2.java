// XPopup stand-in (not served): popup builder.
package com.lxj.xpopup.a;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class a_2 {
    private boolean dismissOnTouchOutside;

    public a_2(Context context) {
    }

    public a_2 b(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public BasePopupView a(BasePopupView popup) {
        popup.dismissOnTouchOutside = dismissOnTouchOutside;
        return popup;
    }
}
