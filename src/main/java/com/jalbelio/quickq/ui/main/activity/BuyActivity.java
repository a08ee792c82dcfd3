/*
 * Shows the fragment_buy layout as a standalone activity and hands all setup to BuyPage, passing
 * it this activity and its binding; start opens it without extras.
 */
package com.jalbelio.quickq.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.FragmentBuyBinding;
import com.jalbelio.quickq.base.BaseActivity;

public class BuyActivity extends BaseActivity<FragmentBuyBinding> {

    public static void start(Activity context) {
        Intent starter = new Intent(context, BuyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new BuyPage(mActivity, binding).init();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_buy;
    }
}
