// Face verification SDK stand-in (camera and identity service, not here): mode.
package com.webank.facelight.f.a;

public enum d_2 { GRADE }
