package com.VelveVia.yc.util;

import android.util.Log;

import com.lorrodex.base.app.ETCPSetting;

/**
 * Debug log that stays silent in release builds.
 */
public class LogUtil2 {
    public static void debug(String tag, String msg) {
        if (ETCPSetting.debugMode) {
            Log.d(tag, msg);
        }
    }
}
