// XPopup stand-in (not served): popup builder.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private boolean dismissOnTouchOutside;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            // Leaves dismissOnTouchOutside false when Builder.dismissOnTouchOutside was never
            // called, unlike XPopup, where it defaults to true.
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }
    }
}
