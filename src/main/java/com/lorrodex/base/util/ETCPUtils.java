/*
 * Static helpers for app version data from the package manager, the saved build type, the current
 * process name, device identifiers and date text. Version and identifier reads go through the
 * static application context, so that context must be set before they are called.
 */
package com.lorrodex.base.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.storage.PreferenceTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ETCPUtils {

    private static PackageInfo packageInfo() {
        // Any failure, such as the package not being found, gives null, which the version getters
        // turn into empty text or 0.
        try {
            Context c = EtcpBaseApplication.appContext;
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionDisplay() {
        // The version name gets a prefix, so a missing name gives just "V".
        return "V" + getVersionName();
    }

    /**
     * The environment chosen on the service setting screen ("qa", "debug"); "release" when none.
     */
    public static String getBuildType() {
        return PreferenceTools.getString("buildType", "release");
    }

    public static String getCurrentProcessName(Application application) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list is unavailable or has no entry for this pid, the package name is
        // returned, which is the name of the app's default process.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return application.getPackageName();
    }

    public static String getCustomerId() {
        return Settings.Secure.getString(EtcpBaseApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String formatDateTime(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // time is in milliseconds since the epoch and is shown in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String getDateString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
