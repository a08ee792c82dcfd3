/*
 * Puts the pay page into a tab. The fragment only supplies its layout, then hands its host
 * activity and binding to BuyPage, which does all the setup.
 */
package com.jalbelio.quickq.ui.main.fragment;

import android.os.Bundle;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.FragmentBuyBinding;
import com.jalbelio.quickq.base.BaseFragment;
import com.jalbelio.quickq.ui.main.activity.BuyPage;

/**
 * 会员 tab: BuyActivity's pay page, set up by the shared BuyPage.
 */
public class BuyFragment extends BaseFragment<FragmentBuyBinding> {

    /**
     * The arguments are an empty Bundle, so no state is passed in.
     */
    public static BuyFragment newInstance() {
        Bundle args = new Bundle();
        BuyFragment fragment = new BuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment has no host, so BuyPage
        // must only be built here, while the fragment is attached.
        new BuyPage(requireActivity(), binding).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_buy;
    }
}
