// utilcode stand-in under this build's names (the served utilcodex has others): network connected; the served NetworkUtils would clash.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static boolean d() {
        NetworkInfo n = ((ConnectivityManager) g0.a().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }
}
