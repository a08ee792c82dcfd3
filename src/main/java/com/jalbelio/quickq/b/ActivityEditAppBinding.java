package com.jalbelio.quickq.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityEditAppBinding extends PlainBinding {
    public ActivityEditAppBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
