/*
 * Binding for the account-removal dialog; GoCode.showDestroyDialog sends the request from
 * tvConfirm and only dismisses from tvCancel.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class DialogDestroyAccountBinding extends PlainBinding {
    public final TextView tvConfirm;
    public final TextView tvCancel;

    public DialogDestroyAccountBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }
}
