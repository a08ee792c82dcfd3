/*
 * Binds the message row layout with no referenced views; PlainBinding supplies the root tag and
 * rebind handling.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMessageBinding extends PlainBinding {
    public ItemMessageBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
