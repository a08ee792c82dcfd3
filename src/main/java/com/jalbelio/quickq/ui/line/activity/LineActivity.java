/*
 * Shows a title bar above a tab strip and a view pager with one page per entry in titles. initView
 * builds each page through TabFragmentFactory in titles order, so fragments and titles share
 * indexes. LinePagerAdapter takes its page count from fragments and its page labels from titles.
 * The back icon closes the activity and the help icon opens GoCode.showLineTipDialog; both clicks
 * go through one shared listener.
 */
package com.jalbelio.quickq.ui.line.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ActivityLineBinding;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.common.GoCode;
import com.jalbelio.quickq.module.tab.fragment.TabFragmentFactory;

import java.util.ArrayList;

public class LineActivity extends BaseActivity<ActivityLineBinding> {
    private LinePagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each title yields one page, so adding a title here adds a tab; the adapter counts pages from
     * fragments, which initView fills from this array.
     */
    private String[] titles = new String[]{"影音专线", "手游专线"};

    /**
     * The lint suppression covers the switch on R.id values in handleClick.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                GoCode.showLineTipDialog(mActivity);
                break;
        }
    }


    public static void start(Activity context) {
        Intent starter = new Intent(context, LineActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle);
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivHelp.setOnClickListener(clickListener);
        for (int i = 0; i < titles.length; i++) {
            fragments.add(TabFragmentFactory.create(titles[i]));
        }
        pagerAdapter = new LinePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setId(binding.viewPager.getId());
        // The strip is bound after the pager has its adapter, so getPageTitle can supply the tab
        // labels when the strip builds its tabs.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_line;
    }

    private class LinePagerAdapter extends FragmentPagerAdapter {

        public LinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * The empty body replaces the superclass's removal of the page, so a fragment that leaves
         * the pager's cached range stays in the FragmentManager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
