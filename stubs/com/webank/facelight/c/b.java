// Face verification SDK stand-in (camera and identity service, not here): login checks its input; the
// verification reports a pass.
package com.webank.facelight.c;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.f.a.d_2;

import java.io.Serializable;

public class b {
    private static final b INSTANCE = new b();

    public static class a implements Serializable {
        final String faceId, orderNo, appId, version, nonce, userId, sign, keyLicence;
        final d_2 mode;

        public a(String faceId, String orderNo, String appId, String version, String nonce, String userId, String sign,
                 d_2 mode, String keyLicence) {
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

    public static b a() { return INSTANCE; }

    public void b(Context context, Bundle data, c.a listener) {
        a in = (a) data.getSerializable("inputData");
        String missing = in == null ? "inputData" : TextUtils.isEmpty(in.faceId) ? "faceId" : TextUtils.isEmpty(in.orderNo) ? "orderNo"
                : TextUtils.isEmpty(in.appId) ? "appId" : TextUtils.isEmpty(in.version) ? "version" : TextUtils.isEmpty(in.nonce) ? "nonce"
                : TextUtils.isEmpty(in.userId) ? "userId" : TextUtils.isEmpty(in.sign) ? "sign" : in.mode == null ? "mode"
                : TextUtils.isEmpty(in.keyLicence) ? "keyLicence" : null;
        post(() -> {
            if (missing == null) listener.onLoginSuccess();
            else listener.onLoginFailed(new d.a("1", "传入参数有误", "WBFaceErrorDomainParams", missing + " is empty"));
        });
    }

    public void c(Context context, c.b listener) { post(() -> listener.a(new d.b(true, null, "100", "100"))); }
    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
