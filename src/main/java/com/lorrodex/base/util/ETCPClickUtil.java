package com.lorrodex.base.util;

import android.content.Context;

/**
 * Click and event tracking. The analytics service is a stand-in: events are only logged.
 */
public class ETCPClickUtil {

    public static void logEvent(Context context, String eventId) {
        LogUtil.logDebug("ETCPClickUtil", eventId);
    }

    public static void onEvent(Context context, String eventId) {
        logEvent(context, eventId);
    }
}
