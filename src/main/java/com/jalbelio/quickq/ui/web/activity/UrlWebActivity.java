/*
 * Shows a WebBean's page in a WebView under the bean's title. The bean arrives as a Serializable
 * extra under "web_bean", which start puts in. JavaScript and DOM storage are switched on before
 * the URL loads.
 */
package com.jalbelio.quickq.ui.web.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ActivityWebBinding;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.WebBean;

public class UrlWebActivity extends BaseActivity<ActivityWebBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void start(Activity activity, WebBean bean) {
        activity.startActivity(new Intent(activity, UrlWebActivity.class).putExtra("web_bean", bean));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle);
        binding.ivBack.setOnClickListener(clickListener);
        // Without the extra, the cast yields null and getTitle throws, so this screen needs a bean
        // to open.
        WebBean bean = (WebBean) getIntent().getSerializableExtra("web_bean");
        binding.tvTitle.setText(bean.getTitle());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Web links load in this page; other schemes are not followed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false for http and https, so the WebView loads them itself. For any
                // other URL, such as "tel:123", it returns true and the navigation is dropped.
                // Matching is case-sensitive, so "HTTP:" counts as another scheme.
                return !(url.startsWith("http:") || url.startsWith("https:"));
            }
        });
        binding.webView.loadUrl(bean.getUrl());
    }
}
