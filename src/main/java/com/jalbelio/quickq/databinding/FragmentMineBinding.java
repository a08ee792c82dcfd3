/*
 * Holds the user and VIP text views and the menu container of the mine layout, which
 * SpeedDrawerDialog also inflates and hands to MineFragment.bindMenu.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class FragmentMineBinding extends PlainBinding {
    public final TextView tvUser;
    public final TextView tvVip;
    public final LinearLayout llMenu;

    public FragmentMineBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvUser = root.findViewById(R.id.tv_user);
        tvVip = root.findViewById(R.id.tv_vip);
        llMenu = root.findViewById(R.id.ll_menu);
    }
}
