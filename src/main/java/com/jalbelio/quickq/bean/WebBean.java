/*
 * Immutable title and URL pair; because it is Serializable, it can be put into an Intent or Bundle
 * as a single extra.
 */
package com.jalbelio.quickq.bean;

import java.io.Serializable;

public class WebBean implements Serializable {
    private final String title;
    private final String url;

    public WebBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
