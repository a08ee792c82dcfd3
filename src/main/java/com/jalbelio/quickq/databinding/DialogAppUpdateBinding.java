/*
 * Binding without view fields; its layout is reachable only through the root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogAppUpdateBinding extends PlainBinding {
    public DialogAppUpdateBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
