/*
 * Holds the progress bar of the loading dialog layout, looked up by id once when the binding is
 * built.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ViewDialogLoadingBinding extends PlainBinding {
    public final ProgressBar pbLoading;

    public ViewDialogLoadingBinding(DataBindingComponent c, View root) {
        super(c, root);
        pbLoading = root.findViewById(R.id.pb_loading);
    }
}
