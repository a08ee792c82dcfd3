/*
 * Read-only login result carrying a token, user id, email and VIP end time; nothing here parses or
 * validates them.
 */
package com.jalbelio.quickq.bean;

public class LoginBean {
    private String token;
    private String uid;
    private String email;
    private long vipEnd; // epoch ms, 0 = none

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public long getVipEnd() {
        return vipEnd;
    }
}
