/*
 * Binds each about-list entry to an item_about row, showing only its name.
 */
package com.jalbelio.quickq.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ItemAboutBinding;
import com.jalbelio.quickq.bean.AboutBean;

import java.util.List;

public class AboutAdapter extends BaseQuickAdapter<AboutBean.ListBean, BaseDataBindingHolder<ItemAboutBinding>> {

    public AboutAdapter(List<AboutBean.ListBean> data) {
        super(R.layout.item_about, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAboutBinding> helper, AboutBean.ListBean item) {
        ItemAboutBinding itemAboutBinding = helper.getDataBinding();
        // When the holder yields no binding, the row is left exactly as it was inflated and
        // receives no name.
        if (itemAboutBinding != null) {
            itemAboutBinding.tvName.setText(item.getName());
        }
    }
}
