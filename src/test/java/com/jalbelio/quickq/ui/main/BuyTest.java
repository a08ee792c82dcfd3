/*
 * Checks BuyActivity's pay page. The page loads the init data's pay URL followed by the token and
 * a fixed oem parameter, and sends the init data's Referer. Alipay links go to PayTask, which ends
 * in a cancel or success toast. Other links load in the same WebView, again with the Referer.
 */
package com.jalbelio.quickq.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.InitBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.ui.main.activity.BuyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class BuyTest extends AppTestSupport {
    private static final String ALIPAY = "alipays://platformapi/startapp?saId=10000007";

    @Test
    public void payPageCarriesTokenAndAlipayAnswers() {
        agree();
        trial();
        BuyActivity buy = launch(BuyActivity.class);
        WebView web = buy.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        InitBean init = AppConfig.getInstance().getInitBean();
        // The expected URL is the pay URL from init data, then the token, then the fixed oem
        // parameter.
        assertEquals(init.getPayUrl() + AppConfig.getInstance().getToken() + "&oem=quickq_huawei", shadow.getLastLoadedUrl());
        assertEquals(init.getH5Referer(), shadow.getLastAdditionalHttpHeaders().get("Referer"));

        WebViewClient client = shadow.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, ALIPAY));
        // With no result code set, PayTask's answer leads to the cancel toast.
        await(() -> buy.getString(R.string.pay_cancel).equals(toast()));
        PayTask.setResultCodeForTest("9000");
        try {
            assertTrue(client.shouldOverrideUrlLoading(web, ALIPAY));
            await(() -> buy.getString(R.string.pay_success).equals(toast()));
        } finally {
            // Restores the code the first call ran with, even if the success wait fails, so later
            // tests see cancel again.
            PayTask.setResultCodeForTest("6001");
        }

        // A plain http link is also overridden, but it is reloaded in this WebView with the
        // Referer header kept.
        assertTrue(client.shouldOverrideUrlLoading(web, base + "pay/order?plan=0"));
        assertEquals(base + "pay/order?plan=0", shadow.getLastLoadedUrl());
        assertEquals(init.getH5Referer(), shadow.getLastAdditionalHttpHeaders().get("Referer"));
    }
}
