// Face verification SDK stand-in (camera and identity service, not here): an error.
package com.webank.facelight.api.result;

public class WbFaceError {
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";

    private final String code, desc, domain, reason;

    public WbFaceError(String code, String desc, String domain, String reason) {
        this.code = code;
        this.desc = desc;
        this.domain = domain;
        this.reason = reason;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getDomain() { return domain; }
    public String getReason() { return reason; }
}
