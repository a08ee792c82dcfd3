// VPN proxy SDK stand-in (a device tunnel, not served): state info, code 0 = fine.
package com.proxy.turtle;

public class ProxyInfo {
    private final int code;
    private final String msg;

    public ProxyInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
