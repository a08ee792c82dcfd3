/*
 * Binding for the line-info dialog, whose single tvOk view GoCode.showLineTipDialog uses to
 * dismiss it.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class DialogLineTipBinding extends PlainBinding {
    public final TextView tvOk;

    public DialogLineTipBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvOk = root.findViewById(R.id.tv_ok);
    }
}
