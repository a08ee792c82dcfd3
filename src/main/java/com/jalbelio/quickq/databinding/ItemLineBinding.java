/*
 * Binds one line row. setItem stores the ServerLineBean and requests a rebind through
 * PlainBinding, and when that rebind runs, executeBindings writes the line's name into tvName.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.ServerLineBean;

public class ItemLineBinding extends PlainBinding {
    public final TextView tvName;
    public final TextView tvDelay;
    private ServerLineBean mItem;

    public ItemLineBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvName = root.findViewById(R.id.tv_name);
        tvDelay = root.findViewById(R.id.tv_delay);
    }

    public void setItem(ServerLineBean item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Super runs first so the dirty flag is already cleared before the subclass pushes its
        // values to the views.
        super.executeBindings();
        // A null item leaves tvName showing whatever text it had before.
        if (mItem != null) tvName.setText(mItem.getName());
    }
}
