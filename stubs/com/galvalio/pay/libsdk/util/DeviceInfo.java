// Stand-in for the Galvalio pay SDK's device description (a billing service, not served): the values its pay request carries.
package com.galvalio.pay.libsdk.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.TimeZone;

public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return new DeviceIdentifier(context).getUuidString();
    }

    public String getCurrentNetwork() {
        return "";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPlatformString() {
        return "android";
    }

    public String getCurrentGMT() {
        return TimeZone.getDefault().getID();
    }

    public String getScreenSize() {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.widthPixels + "x" + m.heightPixels;
    }

    public String getWifiName() {
        return "";
    }

    public String getWifiMac() {
        return "";
    }
}
