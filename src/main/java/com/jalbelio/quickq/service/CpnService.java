/*
 * Runs an Android VPN service that builds a TUN interface with fixed addresses, one route and one
 * DNS server, leaving this app's own traffic outside the tunnel. Each ordinary start command
 * closes any previous interface and builds a new one on a background thread. A start intent
 * carrying the stop action only closes the interface. The descriptor field is shared by the stop
 * path and that builder thread.
 */
package com.jalbelio.quickq.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

public class CpnService extends VpnService {
    private ParcelFileDescriptor tunnelDescriptor;

    @Override
    public boolean setUnderlyingNetworks(Network[] underlyingNetworks) {
        return super.setUnderlyingNetworks(underlyingNetworks);
    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        LogUtils.d("断开连接");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, so the null
        // check keeps a restart on the build path.
        if (intent != null && "com.jalbelio.quickq.STOP".equals(intent.getAction())) {
            // 停止 VPN
            LogUtils.d("停止");
            closeTunnel();
            return START_NOT_STICKY;
        }
        // The tunnel is built off the calling thread, so this method returns before the descriptor
        // field is set.
        new Thread(()-> {
            establishTunnel();
        }).start();
        return START_STICKY;
    }

    private void closeTunnel() {
        // 隧道可能尚未建立
        if (tunnelDescriptor == null) {
            return;
        }
        try {
            tunnelDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void establishTunnel() {
        try {
            closeTunnel();
            tunnelDescriptor = new Builder()
                    .setSession("testapp")
                    .addAddress("192.168.1.100", 16)
                    .addRoute("192.168.5.252", 31)
                    .addDnsServer("114.114.114.114")
                    .addDisallowedApplication("com.jalbelio.quickq")
                    .establish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
