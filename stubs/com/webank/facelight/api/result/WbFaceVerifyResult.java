// Face verification SDK stand-in (camera and identity service, not here): a verification's result.
package com.webank.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;
    private final String liveRate, similarity;

    public WbFaceVerifyResult(boolean success, WbFaceError error, String liveRate, String similarity) {
        this.success = success;
        this.error = error;
        this.liveRate = liveRate;
        this.similarity = similarity;
    }

    public boolean isSuccess() { return success; }
    public WbFaceError getError() { return error; }
    public String getLiveRate() { return liveRate; }
    public String getSimilarity() { return similarity; }
}
