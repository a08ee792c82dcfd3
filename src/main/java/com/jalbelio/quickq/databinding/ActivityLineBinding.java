/*
 * Binding for the line-selection screen: the title row with back and help icons, plus a sliding
 * tab strip and a ViewPager, all found once by id. The tab strip and pager are only looked up
 * here; this class does not link them.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalbelio.quickq.R;

public class ActivityLineBinding extends PlainBinding {
    public final RelativeLayout rlTitle;
    public final ImageView ivBack;
    public final ImageView ivHelp;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityLineBinding(DataBindingComponent c, View root) {
        super(c, root);
        rlTitle = root.findViewById(R.id.rl_title);
        ivBack = root.findViewById(R.id.iv_back);
        ivHelp = root.findViewById(R.id.iv_help);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
