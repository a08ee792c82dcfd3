/*
 * Holds the go and cancel text views of the face dialog layout, looked up by id once when the
 * binding is built over its root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class DialogWechatFaceBinding extends PlainBinding {
    public final TextView tvGo;
    public final TextView tvCancel;

    public DialogWechatFaceBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvGo = root.findViewById(R.id.tv_go);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }
}
