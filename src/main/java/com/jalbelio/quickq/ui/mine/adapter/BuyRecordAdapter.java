/*
 * Binds each purchase record to an item_buy_record row: order number, name, price, status and
 * time. Each value is taken straight from the bean, with no formatting or conversion.
 */
package com.jalbelio.quickq.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ItemBuyRecordBinding;
import com.jalbelio.quickq.bean.BuyRecordBean;

import java.util.List;

public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordBean, BaseDataBindingHolder<ItemBuyRecordBinding>> {

    public BuyRecordAdapter(List<BuyRecordBean> data) {
        super(R.layout.item_buy_record, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBuyRecordBinding> helper, BuyRecordBean item) {
        ItemBuyRecordBinding itemBinding = helper.getDataBinding();
        // A holder without a binding is skipped, so none of that row's five texts are set.
        if (itemBinding != null) {
            itemBinding.tvOrderNo.setText(item.getOrderNo());
            itemBinding.tvName.setText(item.getName());
            itemBinding.tvPrice.setText(item.getPrice());
            itemBinding.tvStatus.setText(item.getStatus());
            itemBinding.tvTime.setText(item.getTime());
        }
    }
}
