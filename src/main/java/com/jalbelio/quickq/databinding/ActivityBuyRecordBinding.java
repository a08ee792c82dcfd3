/*
 * Binding for the purchase-history screen: looks up its title bar, back button and record list
 * once by id; the list's adapter and layout manager are not set here.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbelio.quickq.R;

public class ActivityBuyRecordBinding extends PlainBinding {
    public final View titleBar;
    public final ImageView barBack;
    public final RecyclerView rvRecord;

    public ActivityBuyRecordBinding(DataBindingComponent c, View root) {
        super(c, root);
        titleBar = root.findViewById(R.id.title_bar);
        barBack = root.findViewById(R.id.bar_back);
        rvRecord = root.findViewById(R.id.rv_record);
    }
}
