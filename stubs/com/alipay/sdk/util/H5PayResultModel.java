// Alipay SDK stand-in (billing, not served; answers unpaid): pay result.
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode, returnUrl;

    public H5PayResultModel(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String getResultCode() { return resultCode; }
    public String getReturnUrl() { return returnUrl; }
}
