/*
 * Binding without view fields; callers reach its views through the root only.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMessageBinding extends PlainBinding {
    public ActivityMessageBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
