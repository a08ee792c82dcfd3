/*
 * Builds a title-less loading dialog from view_dialog_loading without showing it; callers must
 * call show themselves.
 */
package com.jalbelio.quickq.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalbelio.quickq.R;

public class LoadingDialogFactory {
    // on the current top activity
    public static Dialog create() {
        return create(ActivityUtils.getTopActivity());
    }

    public static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_dialog_loading);
        // Outside taps do not dismiss it, but cancelable keeps its default, so Back still does.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
