// utilcode stand-in (the served utilcodex can't run here: see README): network connected.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static boolean isConnected() {
        NetworkInfo n = ((ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }
}
