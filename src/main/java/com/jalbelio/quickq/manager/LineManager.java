/*
 * Holds the server line list shared between AppConfig, which replaces it, and LineFragment, which
 * reads it. The stored list is the caller's own object, and null becomes an empty list, so readers
 * can iterate without a null check.
 */
package com.jalbelio.quickq.manager;

import com.jalbelio.quickq.bean.ServerLineBean;

import java.util.ArrayList;
import java.util.List;

public class LineManager {
    private static final LineManager INSTANCE = new LineManager();
    private List<ServerLineBean> lineList = new ArrayList<>();

    public static LineManager getInstance() {
        return INSTANCE;
    }

    public List<ServerLineBean> getLineList() {
        return lineList;
    }

    public void setLineList(List<ServerLineBean> lines) {
        lineList = lines != null ? lines : new ArrayList<>();
    }
}
