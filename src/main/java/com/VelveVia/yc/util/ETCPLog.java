package com.VelveVia.yc.util;

import android.net.Uri;
import android.util.Log;

import com.lorrodex.base.app.ETCPSetting;

/**
 * App log: active periods, locations and launch links, written to logcat.
 */
public class ETCPLog {
    private static final String TAG = "ETCPLog";

    public static void log(String tag, String msg) {
        if (ETCPSetting.debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /** Start (true) or end (false) of a period the app was in use, at timeMillis. */
    public static void logAppActive(boolean active, long timeMillis) {
        log(TAG, (active ? "active " : "inactive ") + timeMillis);
    }

    public static void logLocation(double latitude, double longitude) {
        log(TAG, "location " + latitude + "," + longitude);
    }

    public static void logUri(Uri uri) {
        log(TAG, "uri " + uri);
    }
}
