/*
 * Binds each ServerLineBean to an item_line row and picks a right-hand icon for the delay text
 * from the delay value. The name shows as selected when its sn matches the global
 * AppState.selectedSn. Because that check runs only in convert, a new selection appears only after
 * the rows are bound again.
 */
package com.jalbelio.quickq.ui.line.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ItemLineBinding;
import com.jalbelio.quickq.bean.ServerLineBean;
import com.jalbelio.quickq.manager.AppState;

import java.util.List;

public class LineAdapter extends BaseQuickAdapter<ServerLineBean, BaseDataBindingHolder<ItemLineBinding>> {

    public LineAdapter(List<ServerLineBean> data) {
        super(R.layout.item_line, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLineBinding> helper, ServerLineBean item) {
        ItemLineBinding itemLineBinding = helper.getDataBinding();
        if (itemLineBinding != null) {
            itemLineBinding.setItem(item);
            // Applies the bound item now rather than on the next frame, before the direct view
            // changes below.
            itemLineBinding.executePendingBindings();
            itemLineBinding.tvName.setSelected(item.getSn().equals(AppState.selectedSn));
            itemLineBinding.tvDelay.setText(String.valueOf(item.getDelayTime()));
            // Icons by delay: 0 to 200 keeps delay_fast, over 200 to 300 gives delay_good, over
            // 300 to 350 gives delay_slow, and over 350 to 400 gives delay_bad. For example, 320
            // fails the first inner test and lands on delay_slow.
            int resourceId = R.mipmap.delay_fast;
            if (item.getDelayTime() < 0 || item.getDelayTime() > 200) {
                if (item.getDelayTime() > 200 && item.getDelayTime() <= 300) {
                    resourceId = R.mipmap.delay_good;
                } else if (item.getDelayTime() > 300 && item.getDelayTime() <= 350) {
                    resourceId = R.mipmap.delay_slow;
                } else if (item.getDelayTime() > 350 && item.getDelayTime() <= 400) {
                    resourceId = R.mipmap.delay_bad;
                }
            }
            // This runs after the range tests, so -1 always ends on the timeout icon.
            if (item.getDelayTime() == -1) {
                resourceId = R.mipmap.delay_timeout;
            }
            Drawable drawable = getContext().getResources().getDrawable(resourceId);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemLineBinding.tvDelay.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
