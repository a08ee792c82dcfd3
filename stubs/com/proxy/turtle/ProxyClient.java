// VPN proxy SDK stand-in (a device tunnel, not served): keeps the device info.
package com.proxy.turtle;

import android.content.Context;

public class ProxyClient {
    private static final ProxyClient INSTANCE = new ProxyClient();
    Context context;
    String deviceType, deviceSn, version, oem;
    boolean log;

    public static ProxyClient getInstance() { return INSTANCE; }
    public void init(Context c) { context = c; }
    public void setDeviceType(String s) { deviceType = s; }
    public void setLogEnable(boolean b) { log = b; }
    public void setDeviceSn(String s) { deviceSn = s; }
    public void setVersion(String s) { version = s; }
    public void setOem(String s) { oem = s; }
}
