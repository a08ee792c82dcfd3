/*
 * Read-only holder for one access token, null until populated.
 */
package com.jalbelio.quickq.bean;

public class AccessTokenBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
