/*
 * Reports whether the device has an active network that is connected, and CrashUtil checks this
 * before uploading.
 */
package com.pridalia.sdk.android.logging.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    /**
     * Returns false without asking for connectivity when the app lacks ACCESS_NETWORK_STATE. It
     * also returns false when there is no connectivity service, no active network, or an active
     * network that is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        int permission = context
                .getPackageManager()
                .checkPermission(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        context.getPackageName());
        if (permission == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connMgr) {
                NetworkInfo network = connMgr.getActiveNetworkInfo();
                if (null != network && network.isConnected()) {
                    isNetworkAvailable = true;
                }
            }
        }
        return isNetworkAvailable;
    }
}
