/*
 * Shows the about screen: a list of entries loaded by AboutViewModel, plus agreement and privacy
 * links taken from the app config. initView builds the adapter over the list field, asks the view
 * model to load and then observes aboutData. Each result replaces both the list and the adapter's
 * data, and tapping a row opens its URL in UrlWebActivity.
 */
package com.jalbelio.quickq.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.AboutBean;
import com.jalbelio.quickq.bean.WebBean;
import com.jalbelio.quickq.databinding.ActivityAboutBinding;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.ui.mine.adapter.AboutAdapter;
import com.jalbelio.quickq.ui.web.activity.UrlWebActivity;
import com.jalbelio.quickq.viewmodel.about.AboutViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    private AboutViewModel viewModel = new AboutViewModel();
    /**
     * Mirrors the adapter rows so onItemClick can look up the tapped entry's name and URL by
     * position.
     */
    private List<AboutBean.ListBean> list = new ArrayList<>();
    private AboutAdapter adapter;
    //点击事件处理
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);
    // 关于数据加载后回调
    private void onAboutLoaded(AboutBean result){
        // Clearing first makes a repeated post replace the rows instead of appending them.
        list.clear();
        list.addAll(result.getList());
        adapter.setList(result.getList());
    }
    // 条目点击回调
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with an empty URL do nothing when tapped.
        if(!list.get(position).getUrl().isEmpty()){
            UrlWebActivity.start(mActivity,new WebBean(list.get(position).getName(),list.get(position).getUrl()));
        }
    }
    //点击事件
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.tv_agreement:
                // Titles come from string resources and URLs from the global config, so both links
                // open in the same web screen.
                UrlWebActivity.start(mActivity,new WebBean(getResources().getString(R.string.about_protocol),AppConfig.getInstance().getConfig().getAgreementUrl()));
                break;
            case R.id.tv_privacy:
                UrlWebActivity.start(mActivity,new WebBean(getResources().getString(R.string.about_privacy),AppConfig.getInstance().getConfig().getPrivacyUrl()));
                break;
        }
    }

    // 回调监听
    private void observeAboutData() {
        viewModel.aboutData.observe(this, this::onAboutLoaded);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar);
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        binding.barBack.setOnClickListener(clickListener);
        binding.tvAgreement.setOnClickListener(clickListener);
        binding.tvPrivacy.setOnClickListener(clickListener);
        // Hands the config object to the layout's data binding variables.
        binding.setConfig(AppConfig.getInstance().getConfig());
        adapter =new AboutAdapter(list);
        binding.rvAbout.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvAbout.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(a, view, position));
        // Loading starts before the observer is attached; LiveData delivers its latest value once
        // observation begins, so an early result still reaches onAboutLoaded.
        viewModel.loadAboutList();
        observeAboutData();
    }
}
