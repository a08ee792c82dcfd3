/*
 * Holds a list of named links; the list and each url start empty, so unless overwritten they read
 * as empty rather than null, while name has no default.
 */
package com.jalbelio.quickq.bean;

import java.util.ArrayList;
import java.util.List;

public class AboutBean {
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String url = "";

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
