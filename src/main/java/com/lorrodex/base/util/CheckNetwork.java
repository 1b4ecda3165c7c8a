/*
 * Reports whether the device has an active network that is connected, read through the static
 * application context; the other three methods give the same answer.
 */
package com.lorrodex.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrodex.base.application.EtcpBaseApplication;

public class CheckNetwork {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) EtcpBaseApplication.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both end in false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }
}
