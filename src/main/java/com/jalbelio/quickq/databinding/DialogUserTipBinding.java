/*
 * Binds the user tip dialog layout with no referenced views; PlainBinding supplies the root tag
 * and rebind handling.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUserTipBinding extends PlainBinding {
    public DialogUserTipBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
