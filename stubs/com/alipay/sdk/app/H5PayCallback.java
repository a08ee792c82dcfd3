// Alipay SDK stand-in (billing, not served; answers unpaid): pay callback.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
