/*
 * Holds the six text views of one purchase-record row: order number, name, price, status, time and
 * copy, each looked up by id once when the binding is built over the row's root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ItemBuyRecordBinding extends PlainBinding {
    public final TextView tvOrderNo;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvCopy;

    public ItemBuyRecordBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvOrderNo = root.findViewById(R.id.tv_order_no);
        tvName = root.findViewById(R.id.tv_name);
        tvPrice = root.findViewById(R.id.tv_price);
        tvStatus = root.findViewById(R.id.tv_status);
        tvTime = root.findViewById(R.id.tv_time);
        tvCopy = root.findViewById(R.id.tv_copy);
    }
}
