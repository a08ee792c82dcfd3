/*
 * Binds the smart row layout with no referenced views; PlainBinding supplies the root tag and
 * rebind handling.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSmartBinding extends PlainBinding {
    public ItemSmartBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
