/*
 * Binding for the main screen holding a CommonTabLayout, which takes CustomTabEntity items such as
 * TabBean, above a NoScrollViewPager, both found once by id.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.CommonTabLayout;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.view.NoScrollViewPager;

public class ActivityMainBinding extends PlainBinding {
    public final CommonTabLayout tabLayout;
    public final NoScrollViewPager viewPager;

    public ActivityMainBinding(DataBindingComponent c, View root) {
        super(c, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
