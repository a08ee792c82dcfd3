package com.jalbelio.quickq.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUserTipBinding extends PlainBinding {
    public DialogUserTipBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
