/*
 * Static connectivity check built on the system ConnectivityManager; the private constructor keeps
 * the class from being instantiated.
 */
package com.ab.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private NetworkUtils() {

    }


    public static boolean isInternetAvailable(Context context) {

        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
                if (nInfo != null) {
                    // A connection still being set up counts as available here.
                    return nInfo.isConnectedOrConnecting();
                }
            }

        } catch (Exception ignore) {
        }

        // A missing service, no active network or any thrown exception all end here as false.
        return false;
    }
}
