// VPN proxy SDK stand-in (a device tunnel, not served): keeps its settings, reports 1 then 2 on start (4 on bad
// settings), 3 then 0 on stop.
package com.proxy.turtle;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ProxyManager {
    private static final ProxyManager INSTANCE = new ProxyManager();
    ConnectMode mode;
    String dns, imei, disallowed, allowed, userIp, address, uid;
    boolean log;
    long vipTime;
    private ProxyListener listener;

    public static ProxyManager getInstance() { return INSTANCE; }
    public void setConnectMode(ConnectMode m) { mode = m; }
    public void setDNS(String s) { dns = s; }
    public void setLogEnable(boolean b) { log = b; }
    public void setImei(String s) { imei = s; }
    public void setDisAllowedPackages(String s) { disallowed = s; }
    public void setAllowedPackages(String s) { allowed = s; }
    public void setUserIp(String s) { userIp = s; }
    public void setVipTime(long t) { vipTime = t; }
    public void setProxyListener(ProxyListener l) { listener = l; }

    public void startProxy(String address, String uid, String password) {
        int colon = address == null ? -1 : address.lastIndexOf(':');
        String port = colon < 0 ? "" : address.substring(colon + 1);
        if (colon < 1 || !port.matches("\\d{1,5}") || Integer.parseInt(port) > 65535) {
            report(4, new ProxyInfo(1, "代理地址无效: " + address));
        } else if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(password)) {
            report(4, new ProxyInfo(2, "用户ID或密码为空"));
        } else {
            this.address = address;
            this.uid = uid;
            report(1, new ProxyInfo(0, "连接中"));
            report(2, new ProxyInfo(0, "已连接"));
        }
    }

    public void stopProxy() {
        report(3, new ProxyInfo(0, "断开中"));
        report(0, new ProxyInfo(0, "已断开"));
    }

    private void report(int state, ProxyInfo info) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onStateChanged(state, info);
        });
    }
}
