/*
 * Startup payload: the two URL strings default to empty, but config and lines have no default and
 * stay null unless populated, so callers must check them.
 */
package com.jalbelio.quickq.bean;

import java.util.List;

public class InitBean {
    private String payUrl = "";
    private String h5Referer = "";
    private ConfigBean config;
    private List<ServerLineBean> lines;

    public String getPayUrl() {
        return payUrl;
    }

    public String getH5Referer() {
        return h5Referer;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public List<ServerLineBean> getLines() {
        return lines;
    }
}
