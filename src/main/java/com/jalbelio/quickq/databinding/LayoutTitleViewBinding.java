/*
 * Binds the title view layout with no referenced views; PlainBinding supplies the root tag and
 * rebind handling.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTitleViewBinding extends PlainBinding {
    public LayoutTitleViewBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
