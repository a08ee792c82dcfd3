// VPN proxy SDK stand-in (a device tunnel, not served): states 0 off, 1 connecting, 2 on, 3 stopping, 4 error.
package com.proxy.turtle;

public interface ProxyListener {
    void onStateChanged(int state, ProxyInfo info);
}
