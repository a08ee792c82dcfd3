/*
 * Binding with no view fields; the screen reaches its views only through the root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityEditAppBinding extends PlainBinding {
    public ActivityEditAppBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
