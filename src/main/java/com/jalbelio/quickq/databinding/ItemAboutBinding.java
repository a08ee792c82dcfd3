/*
 * Holds the name text view of one about-list row, looked up by id once when the binding is built.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ItemAboutBinding extends PlainBinding {
    public final TextView tvName;

    public ItemAboutBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvName = root.findViewById(R.id.tv_name);
    }
}
