package com.VelveVia.yc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorrodex.base.application.EtcpBaseApplication;

/**
 * The distribution channel the build was packed for: the manifest meta-data UMENG_CHANNEL.
 */
public class ChannelUtil {
    private static final String KEY = "UMENG_CHANNEL";
    private static final String DEFAULT = "official";
    private static String channel;

    public static String getChannel() {
        return getChannel(EtcpBaseApplication.appContext);
    }

    /** Read once and kept; without meta-data (or a context) the channel is "official". */
    public static String getChannel(Context context) {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    Object meta = info.metaData.get(KEY);
                    value = meta == null ? null : meta.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            channel = value == null || value.isEmpty() ? DEFAULT : value;
        }
        return channel;
    }
}
