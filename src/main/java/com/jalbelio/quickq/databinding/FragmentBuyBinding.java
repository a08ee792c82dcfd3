/*
 * Holds the title row, back icon and WebView of the buy layout, each looked up by id once at
 * construction; BuyPage reads all three to lay out the title and show the pay page.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class FragmentBuyBinding extends PlainBinding {
    public final RelativeLayout rlTitle;
    public final ImageView ivBack;
    public final WebView webView;

    public FragmentBuyBinding(DataBindingComponent c, View root) {
        super(c, root);
        rlTitle = root.findViewById(R.id.rl_title);
        ivBack = root.findViewById(R.id.iv_back);
        webView = root.findViewById(R.id.web_view);
    }
}
