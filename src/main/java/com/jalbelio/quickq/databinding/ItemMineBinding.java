/*
 * Holds the title text view of one mine-menu row, looked up by id once when the binding is built.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ItemMineBinding extends PlainBinding {
    public final TextView tvTitle;

    public ItemMineBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
