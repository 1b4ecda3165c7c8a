/*
 * Sends debug messages to the Android log only while the debug flag is on; warnings are logged in
 * every mode.
 */
package com.lorrodex.base.util;

import android.util.Log;

import com.lorrodex.base.app.ETCPSetting;

/**
 * Logs only in debug mode, except warnings.
 */
public class LogUtil {

    public static void logDebug(String tag, String msg) {
        if (ETCPSetting.debugMode) {
            // String.valueOf logs a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void a(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
