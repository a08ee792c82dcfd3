/*
 * Exposes the line list's RecyclerView, which LineFragment gives a linear layout manager and a
 * LineAdapter holding the lines of one type.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbelio.quickq.R;

public class FragmentLineBinding extends PlainBinding {
    public final RecyclerView rvLine;

    public FragmentLineBinding(DataBindingComponent c, View root) {
        super(c, root);
        rvLine = root.findViewById(R.id.rv_line);
    }
}
