/*
 * Hosts the app's three main pages in a view pager with swiping turned off, so they are switched
 * only through a bottom tab layout. Two listeners keep the tabs and the pager in step: a tab
 * selection moves the pager, and a page change moves the tab. The back key sends the app to the
 * home screen while AppState.connectState is 2; otherwise it needs two presses within two seconds
 * to exit. The activity stays registered with BusUtils from onCreate to onDestroy.
 */
package com.jalbelio.quickq.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ActivityMainBinding;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.TabBean;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.view.adapter.MainPagerAdapter;
import com.jalbelio.quickq.ui.main.fragment.BuyFragment;
import com.jalbelio.quickq.ui.main.fragment.MineFragment;
import com.jalbelio.quickq.ui.main.fragment.SpeedFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Tab labels, both icon arrays and mFragments are matched by index, so all four need the same
     * length and order. initView loops over mMains, so a shorter icon array would throw.
     */
    String[] mMains = {"首页", "会员", "我的"};
    private final int[] mIconUnselectIds = {
            R.mipmap.tab_home_off,
            R.mipmap.tab_vip_off,
            R.mipmap.tab_mine_off};
    private final int[] mIconSelectIds = {
            R.mipmap.tab_home_on,
            R.mipmap.tab_vip_on,
            R.mipmap.tab_mine_on};
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    private long exitTime = 0;

    /**
     * This finishes the calling activity after starting this one, so back from here does not
     * return to it.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
        context.finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fragments are added in tab order: index 0 is SpeedFragment, 1 is BuyFragment and 2 is
        // MineFragment.
        mFragments.add(SpeedFragment.newInstance());
        mFragments.add(BuyFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        for (int i = 0; i < mMains.length; i++) {
            mTabEntities.add(new TabBean(mMains[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        binding.tabLayout.setTabData(mTabEntities);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(mainPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive while switching tabs, so no page
        // is rebuilt.
        binding.viewPager.setOffscreenPageLimit(3);
        //不可左右滑动
        binding.viewPager.setNoScroll(true);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors pager moves that do not start from a tab click, such as setCurrentItem
                // in upApp.
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the BusUtils call in onDestroy; keep the two together.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In AppState.connectState 2, back opens the home screen and leaves this activity alive; this
        // check runs before the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && AppState.connectState == 2) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        // Only the key press, not the release, counts toward the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Two presses within 2000 ms call AppUtils.exitApp(); presses at 10000 and 11500 ms differ by
            // 1500, so the second one does. exitTime starts at 0, so the first press always shows
            // the toast.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.r("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }

            // Returning true stops the default back handling, so the activity is not finished
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Lets other code switch the main page by position; upApp(1) shows BuyFragment and highlights
     * the second tab.
     */
    public void upApp(int position) {
        binding.viewPager.setCurrentItem(position);
        binding.tabLayout.setCurrentTab(position);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }
}
