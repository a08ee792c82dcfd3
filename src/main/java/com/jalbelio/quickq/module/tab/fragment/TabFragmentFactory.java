/*
 * Maps a tab title to a LineFragment: the exact title 手游专线 gives type 2, and any other title, null
 * included, gives type 1.
 */
package com.jalbelio.quickq.module.tab.fragment;

import androidx.fragment.app.Fragment;

public class TabFragmentFactory {
    // 线路类型：1 影音专线，2 手游专线
    public static Fragment create(String title) {
        return LineFragment.newInstance("手游专线".equals(title) ? 2 : 1);
    }
}
