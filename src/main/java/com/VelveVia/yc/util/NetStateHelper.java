/*
 * Wraps the system ConnectivityManager to report whether the active network is available or
 * connected. getInstance builds a new helper on each call. Each helper keeps the service obtained
 * from the application context, not the screen's context.
 */
package com.VelveVia.yc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as seen from one screen's context.
 */
public class NetStateHelper {
    private final ConnectivityManager manager;

    private NetStateHelper(Context context) {
        manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetStateHelper getInstance(Context context) {
        return new NetStateHelper(context);
    }

    public boolean isNetworkAvailable() {
        // A missing service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public boolean isConnected() {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected() {
        return isConnected();
    }
}
