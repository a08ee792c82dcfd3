/*
 * A popup that inflates the mine layout and, when it is created, hands the bound views to
 * MineFragment.bindMenu, so the drawer's menu is wired the same way as the tab's.
 */
package com.jalbelio.quickq.ui.main.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.ui.main.fragment.MineFragment;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The speed screen's user drawer: the same menu as MineFragment.
 */
public class SpeedDrawerDialog extends BasePopupView {

    public SpeedDrawerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup's first child is bound as the mine layout's binding; the context must be an
        // Activity, or the cast throws ClassCastException.
        MineFragment.bindMenu((Activity) getContext(), DataBindingUtil.bind(getChildAt(0)));
    }
}
