// Alipay SDK stand-in (billing, not served; answers unpaid): pay result.
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() { return resultCode; }
}
