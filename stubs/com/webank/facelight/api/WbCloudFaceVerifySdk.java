// Face verification SDK stand-in (camera and identity service, not here): login checks its input; the
// verification reports a pass.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public static class InputData implements Serializable {
        final String faceId, orderNo, appId, version, nonce, userId, sign, keyLicence;
        final FaceVerifyStatus.Mode mode;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId, String sign,
                         FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }

    public static WbCloudFaceVerifySdk getInstance() { return INSTANCE; }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        InputData in = (InputData) data.getSerializable("inputData");
        String missing = in == null ? "inputData" : TextUtils.isEmpty(in.faceId) ? "faceId" : TextUtils.isEmpty(in.orderNo) ? "orderNo"
                : TextUtils.isEmpty(in.appId) ? "appId" : TextUtils.isEmpty(in.version) ? "version" : TextUtils.isEmpty(in.nonce) ? "nonce"
                : TextUtils.isEmpty(in.userId) ? "userId" : TextUtils.isEmpty(in.sign) ? "sign" : in.mode == null ? "mode"
                : TextUtils.isEmpty(in.keyLicence) ? "keyLicence" : null;
        post(() -> {
            if (missing == null) listener.onLoginSuccess();
            else listener.onLoginFailed(new WbFaceError("1", "传入参数有误", WbFaceError.WBFaceErrorDomainParams, missing + " is empty"));
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // Ignores the context and always reports a pass with live rate and similarity of 100,
        // where the SDK opens its camera page and reports the real outcome.
        post(() -> listener.onFinish(new WbFaceVerifyResult(true, null, "100", "100")));
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
