/*
 * One server line as a read-only value: identifier, display name, line type, address, port and
 * delay time; the type codes are listed on their field.
 */
package com.jalbelio.quickq.bean;

public class ServerLineBean {
    private String sn;
    private String name;
    private int type; // 1 影音专线, 2 手游专线
    private String ip;
    private int port;
    private int delayTime;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getDelayTime() {
        return delayTime;
    }
}
