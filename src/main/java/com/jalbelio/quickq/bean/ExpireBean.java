/*
 * Carries one image string, empty by default, which GoCode.showActivity loads into its dialog.
 */
package com.jalbelio.quickq.bean;

public class ExpireBean {
    private String img = "";

    public String getImg() {
        return img;
    }
}
