// Face verification SDK stand-in (camera and identity service, not here): the verification's status and mode.
package com.webank.facelight.process;

public class FaceVerifyStatus {
    public enum Mode { GRADE }
}
