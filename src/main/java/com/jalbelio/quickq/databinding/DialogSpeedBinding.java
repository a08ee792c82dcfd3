/*
 * Holds the buy and cancel text views of the speed dialog layout, looked up by id once when the
 * binding is built over its root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class DialogSpeedBinding extends PlainBinding {
    public final TextView tvBuy;
    public final TextView tvCancel;

    public DialogSpeedBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvBuy = root.findViewById(R.id.tv_buy);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }
}
