/*
 * Read-only connection grant: server and client addresses, port, DNS, a VIP duration in seconds,
 * and a closeVpn string that defaults to "0", so an unset value reads as the zero case.
 */
package com.jalbelio.quickq.bean;

public class VipTimeBean {
    private String serverIp;
    private int serverPort;
    private String dns;
    private String clientIp;
    private long vipDuration; // seconds
    private String closeVpn = "0"; // "1" or "0"

    public String getServerIp() {
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getDns() {
        return dns;
    }

    public String getClientIp() {
        return clientIp;
    }

    public long getVipDuration() {
        return vipDuration;
    }

    public String getCloseVpn() {
        return closeVpn;
    }
}
