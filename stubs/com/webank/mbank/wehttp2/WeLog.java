// Face SDK's HTTP helper stand-in (not served): log level.
package com.webank.mbank.wehttp2;

public class WeLog {
    public enum Level { NONE, BODY }
}
