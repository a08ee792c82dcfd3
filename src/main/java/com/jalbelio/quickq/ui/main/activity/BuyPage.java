/*
 * Drives a FragmentBuyBinding on behalf of a host Activity. init must be called once the binding's
 * views exist: it styles the status bar, wires the back icon, configures the WebView, and then
 * loads the pay URL built from the cached init config and the stored token. Every link the page
 * follows passes through the WebViewClient, where the Alipay PayTask is asked first. An
 * intercepted payment comes back later through handlePayResult, which moves to the UI thread and
 * maps the result code to a string resource. The private helpers at the end forward to the host
 * Activity.
 */
package com.jalbelio.quickq.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.FragmentBuyBinding;
import com.jalbelio.quickq.bean.InitBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the payment page in a WebView and lets the Alipay SDK take payment links out of the page
 * flow. BuyActivity and BuyFragment both show it.
 */
public class BuyPage {
    private final Activity mActivity;
    private final FragmentBuyBinding binding;

    public BuyPage(Activity activity, FragmentBuyBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
    }

    /**
     * Sent with the first load and with every http/https link followed inside the page, so the
     * Referer stays on all of them.
     */
    Map<String, String> extraHeaders = new HashMap<String, String>();
    /**
     * Empty until init fills it, right before the only call to loadUrl.
     */
    private String baseUrl = "";

    /**
     * True when the Alipay SDK takes over the URL; the outcome arrives later through
     * handlePayResult.
     */
    private boolean alipay(final String url) {

        // A fresh PayTask is made for each URL, bound to the host Activity; the interception
        // answer comes back synchronously.
        PayTask task = new PayTask(mActivity);
        // The callback captures the original url, so handlePayResult checks the intercepted URL
        // and not anything taken from the result.
        boolean isIntercepted = task.payInterceptorWithUrl(url, true, result -> handlePayResult(url, result));

        LogUtils.d(isIntercepted);
        return isIntercepted;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        // Scripts and DOM storage are turned on for the pay page, and the wide viewport with
        // overview mode lays it out at screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        String userAgent = webSettings.getUserAgentString();
        // Pages receive "(MDAPP)" appended to the default user agent.
        webSettings.setUserAgentString(userAgent + "(MDAPP)");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式
        // On KitKat and later, images load automatically; the else branch applies only below that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
        //清除浏览器的历史记录
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        // With LOAD_NO_CACHE above, nothing cached is reused, so each visit fetches the page
        // afresh.
        binding.webView.clearCache(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            // Alipay links are checked first so they never load in the page; web links stay in
            // this WebView with extraHeaders; any other scheme goes to an outside app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, because each
                // branch has already dealt with it: the SDK, loadUrl with headers, or another app.
                try {
                    // For an intercepted URL nothing more happens here; the SDK owns it from now
                    // on.
                    if (alipay(url)) {
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url, extraHeaders);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // BROWSABLE with component and selector cleared leaves only the URI to
                        // decide which app receives it.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }

            }

        });
        // Key events reaching the WebView go to onWebKeyDown, and a true result consumes a back
        // press the page can handle.
        binding.webView.setOnKeyListener((view, i, keyEvent) -> {
            return onWebKeyDown(view, i, keyEvent);
        });

    }

    /**
     * TextUtils.equals accepts null, so a missing code gets the final generic message like any
     * unlisted code.
     */
    private void showPayResult(H5PayResultModel result) {
        String code = result.getResultCode();
        if (TextUtils.equals(code, "9000")) {
            // Only code 9000 also posts update_user_info through BusUtils, ahead of its message.
            BusUtils.post("update_user_info", "success");
            ToastUtils.r(getResources().getString(R.string.pay_success));
        } else if (TextUtils.equals(code, "8000")) {
            ToastUtils.r(getResources().getString(R.string.pay_processing));
        } else if (TextUtils.equals(code, "4000")) {
            ToastUtils.r(getResources().getString(R.string.pay_fail));
        } else if (TextUtils.equals(code, "6001")) {
            ToastUtils.r(getResources().getString(R.string.pay_cancel));
        } else if (TextUtils.equals(code, "6002")) {
            ToastUtils.r(getResources().getString(R.string.pay_net_broken));
        } else if (TextUtils.equals(code, "6004")) {
            ToastUtils.r(getResources().getString(R.string.pay_net_error));
        } else {
            ToastUtils.r(getResources().getString(R.string.pay_other));
        }
    }
    /**
     * An empty URL shows nothing; the result is posted to the UI thread because showPayResult
     * shows toasts.
     */
    private void handlePayResult(String url, final H5PayResultModel result) {
        if (!TextUtils.isEmpty(url)) {
            runOnUiThread(() -> {
                showPayResult(result);
            });
        }
    }

    private void loadUrl(){
        binding.webView.loadUrl(baseUrl, extraHeaders);
    }

    private void onBackClicked(View view) {
        // The back icon closes the host Activity outright instead of stepping back through page
        // history as the back key does.
        finish();
    }

    /**
     * Only the first back press (repeat count 0) steps back, and only when the page has history;
     * otherwise false lets the activity handle back.
     */
    private boolean onWebKeyDown(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                if (!(binding.webView == null) && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    return true;
                }
            }
        }
        return false;

    }

    public void init() {
        // Dark status-bar icons are requested, and the title row is pushed down by the status-bar
        // height so it sits below the bar.
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle);
        binding.ivBack.setOnClickListener(view -> onBackClicked(view));
        // initWebView runs before any load, so the client, headers and settings apply to the first
        // page.
        initWebView();
        // With no init config loaded, this is an empty InitBean from getInitBean.
        InitBean initBean = AppConfig.getInstance().getInitBean();
        // Header and URL are set before loadUrl so the very first request carries the Referer.
        extraHeaders.put("Referer", initBean.getH5Referer());
        // The token is appended as is, so the pay URL must already end where the token belongs:
        // pay URL "P?t=" with token "T" loads "P?t=T&oem=quickq_huawei".
        baseUrl = initBean.getPayUrl() + AppConfig.getInstance().getToken() + "&oem=quickq_huawei";
        loadUrl();
    }

    private Resources getResources() {
        return mActivity.getResources();
    }

    private void startActivity(Intent intent) {
        // Started from the Activity context, so no new-task flag is needed.
        mActivity.startActivity(intent);
    }

    private void runOnUiThread(Runnable action) {
        // Runs the action at once when already on the UI thread; otherwise it is posted there.
        mActivity.runOnUiThread(action);
    }

    private void finish() {
        mActivity.finish();
    }
}
