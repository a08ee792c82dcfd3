/*
 * Holds the request and response shapes for a face-id call and sends it. requestExec posts
 * GetFaceIdParam as a JSON body to the given URL through the caller's WeOkHttp client, and hands
 * the parsed GetFaceIdResponse, whose result carries faceId, to the callback.
 */
package com.jalbelio.quickq.module.orc;

import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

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

    public static void requestExec(WeOkHttp client, String url, GetFaceIdParam param, WeReq.WeCallback<GetFaceIdResponse> callback) {
        client.post(url).bodyJson(param).execute(GetFaceIdResponse.class, callback);
    }
}
