/*
 * Lists the user's purchase records. initView shows a progress dialog and asks BuyRecordViewModel
 * to load, and each recordData post closes the dialog and either fills the adapter or installs an
 * empty view. The empty view's buy button and the tv_copy view in any row both open BuyActivity
 * and finish this screen.
 */
package com.jalbelio.quickq.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.BuyRecordBean;
import com.jalbelio.quickq.databinding.ActivityBuyRecordBinding;
import com.jalbelio.quickq.ui.main.activity.BuyActivity;
import com.jalbelio.quickq.ui.mine.adapter.BuyRecordAdapter;
import com.jalbelio.quickq.viewmodel.record.BuyRecordViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordActivity extends BaseActivity<ActivityBuyRecordBinding> {
    private BuyRecordViewModel viewModel = new BuyRecordViewModel();
    private BuyRecordAdapter adapter;
    /**
     * Given to the adapter at construction and refilled in place on each load.
     */
    private List<BuyRecordBean> records = new ArrayList<>();
    // 条目子控件点击回调
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every registered child click goes to BuyActivity; the row position is not used.
        BuyActivity.start(mActivity);
        finish();
    }
    // 购买记录加载后回调
    private void onRecordsLoaded(List<BuyRecordBean>result){
        // The dialog opened in initView is closed here, so it stays up until the first result
        // arrives.
        stopProgressDialog();
        records.clear();
        records.addAll(result);
        LogUtils.d("购买记录",GsonUtils.toJson(records));
        // An empty result installs the empty view instead of calling setList.
        if(ObjectUtils.isNotEmpty(records))adapter.setList(records);
        else showEmptyView();
    }

    // 点击事件监听
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.tv_buy:
                BuyActivity.start(mActivity);
                finish();
                break;
        }
    }
    /**
     * 显示空白视图
     */
    private void showEmptyView() {
        // The empty layout carries its own tv_buy, wired to the same listener so its tap takes the
        // tv_buy branch in onClick.
        View emptyView =getLayoutInflater().inflate(R.layout.layout_empty,null,false);
        emptyView.findViewById(R.id.tv_buy).setOnClickListener(clickListener);
        adapter.setEmptyView(emptyView);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,BuyRecordActivity.class));
    }

    public void observeRecords() {
        viewModel.recordData.observe(this, this::onRecordsLoaded);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar);
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        binding.barBack.setOnClickListener(clickListener);
        adapter = new BuyRecordAdapter(records);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvRecord.setAdapter(adapter);
        // Only tv_copy is registered for child clicks, so onItemChildClick fires for that view
        // alone.
        adapter.addChildClickViewIds(R.id.tv_copy);
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(a, view, position));
        // The dialog is shown before loading starts and closed in onRecordsLoaded.
        startProgressDialog(true);
        viewModel.loadBuyRecords();
        observeRecords();
    }
}
