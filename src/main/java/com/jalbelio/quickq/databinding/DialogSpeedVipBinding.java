/*
 * Binds the speed VIP dialog layout with no referenced views; PlainBinding supplies the root tag
 * and rebind handling.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSpeedVipBinding extends PlainBinding {
    public DialogSpeedVipBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
