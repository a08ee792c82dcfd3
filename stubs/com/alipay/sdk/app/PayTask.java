// Alipay SDK stand-in (billing, not served): takes Alipay links and answers unpaid (6001); only a test may set
// another code.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static volatile String resultCode = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultCodeForTest(String code) { resultCode = code; }

    /**
     * The showLoading flag is ignored and no payment screen opens here, whereas the Alipay SDK
     * starts its payment flow for such links.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback cb) {
        if (url == null) return false;
        Uri u = Uri.parse(url);
        String scheme = u.getScheme() == null ? "" : u.getScheme().toLowerCase();
        String host = u.getHost() == null ? "" : u.getHost().toLowerCase();
        boolean pay = scheme.equals("alipays") || (scheme.equals("http") || scheme.equals("https"))
                && (host.equals("alipay.com") || host.endsWith(".alipay.com"));
        if (!pay) return false;
        String code = resultCode;
        new Thread(() -> cb.onPayResult(new H5PayResultModel(code))).start();
        return true;
    }
}
