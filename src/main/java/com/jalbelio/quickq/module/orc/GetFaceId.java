package com.jalbelio.quickq.module.orc;

import d.a.a.d.q;
import d.a.a.d.r;

public class GetFaceId {
    public static class GetFaceIdParam {
        public String webankAppId;
        public String orderNo;
        public String name;
        public String idNo;
        public String userId;
        public String version;
        public String sign;
        public String nonce;
    }

    public static class GetFaceIdResponse {
        public String code;
        public String msg;
        public Result result;
    }

    public static class Result {
        public String faceId;
    }

    public static void requestExec(q client, String url, GetFaceIdParam param, r.a<GetFaceIdResponse> callback) {
        client.a(url, param, GetFaceIdResponse.class, callback);
    }
}
