// VPN proxy SDK stand-in (a device tunnel, not served): connect mode.
package com.proxy.turtle;

public enum ConnectMode { VPN_NORMAL_MODE }
