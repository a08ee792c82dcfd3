/*
 * Both URLs come from system properties when set and from the literal defaults otherwise, read at
 * class load; because they are non-final, they can be reassigned.
 */
package com.jalbelio.quickq.common;

public class CommConfig {
    public static final String TENCENT_RZ_ORDER = "testReflect" + "20240001";
    public static String BASE_URL = System.getProperty("quickq.baseUrl", "http://127.0.0.1:8866/");
    public static String FACE_ID_URL = System.getProperty("quickq.faceIdUrl", "https://miniprogram-kyc.tencentcloudapi.com/api/server/getfaceid");
}
