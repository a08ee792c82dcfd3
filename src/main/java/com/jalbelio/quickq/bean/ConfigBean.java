/*
 * Read-only app configuration of links, app id and key strings, and package-name strings, plus a
 * nested logoff setting. Strings default to empty and logoff to a fresh object, so reads need no
 * null check unless a null was written in.
 */
package com.jalbelio.quickq.bean;

import com.google.gson.annotations.SerializedName;

public class ConfigBean {
    private String agreementUrl = "";
    private String privacyUrl = "";
    private String realAppid = "";
    private String realAppkey = "";
    private String disallowpackage = "";
    private String allowpackage = "";
    private LogoffBean logoff = new LogoffBean();

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getRealAppid() {
        return realAppid;
    }

    public String getRealAppkey() {
        return realAppkey;
    }

    public String getDisallowpackage() {
        return disallowpackage;
    }

    public String getAllowpackage() {
        return allowpackage;
    }

    public LogoffBean getLogoff() {
        return logoff;
    }

    public static class LogoffBean {
        /**
         * switch is a Java keyword, so the JSON key switch is mapped onto this field.
         */
        @SerializedName("switch")
        private int switchX;

        public int getSwitchX() {
            return switchX;
        }
    }
}
