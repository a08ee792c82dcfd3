/*
 * Binding with no view fields; only the root from the base binding is available.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityStartBinding extends PlainBinding {
    public ActivityStartBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
