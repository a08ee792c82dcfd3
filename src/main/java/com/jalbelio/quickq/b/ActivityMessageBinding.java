package com.jalbelio.quickq.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMessageBinding extends PlainBinding {
    public ActivityMessageBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
