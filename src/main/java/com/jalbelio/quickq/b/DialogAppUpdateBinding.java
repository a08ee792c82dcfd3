package com.jalbelio.quickq.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogAppUpdateBinding extends PlainBinding {
    public DialogAppUpdateBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
