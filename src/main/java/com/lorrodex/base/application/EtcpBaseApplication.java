/*
 * Application base class that holds process-wide static state: the application context, the app's
 * LogicCallback and config, the current city and coordinates, and a registry of activities.
 * Activities join the registry through recordActivity, which stores weak references keyed by hash
 * code and also marks the current activity. finishOtherActivities later empties that registry and
 * finishes every activity except the current one. Weak references let the registry hold activities
 * without keeping them in memory after they are gone.
 */
package com.lorrodex.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import config.AppConfig;
import logic.LogicCallback;

public class EtcpBaseApplication extends Application {

    public static Context appContext;

    public static Context sContext;

    /**
     * Set by the app; the shared modules reach app behaviour (session, logout) through it.
     */
    protected static LogicCallback logicCallback;

    protected static Map<String, Object> cacheMap;

    /**
     * Keyed by Activity.hashCode(). The static methods touch it only when it is non-null, but
     * getActivity needs it to be set.
     */
    protected static Map<Integer, WeakReference<Activity>> activityMap;

    private static WeakReference<Activity> currentActivity;

    protected static AppConfig config;

    public static String city = "北京市";

    public static String cityCode = "";

    public static String defaultCity = "北京市";

    private static double latitude;
    private static double longitude;

    /**
     * The current activity is updated even when the map is null, and registering the same activity
     * again replaces its entry.
     */
    public static void recordActivity(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
        if (activityMap != null) {
            int hashcode = activity.hashCode();
            if (activityMap.containsKey(hashcode))
                activityMap.remove(hashcode);
            activityMap.put(hashcode, new WeakReference<Activity>(activity));
        }
    }


    /**
     * 清理除当前Activity以外的activity，返回移除个数
     */
    public static int finishOtherActivities() {
        int i = 0;
        // The loop runs over a copy of the values so entries can be removed from the map inside
        // it. Every live activity is removed, including the current one, but only those that are
        // not current and not already finishing are finished and counted. For example, with A
        // current, B open and C finishing, the result is 1. Cleared references stay in the map,
        // and when no current activity is recorded nothing is finished.
        if (activityMap != null && !activityMap.isEmpty()) {
            List<WeakReference<Activity>> list = new ArrayList<>(activityMap.values());
            for (WeakReference<Activity> ref : list) {
                Activity activity = ref.get();
                if (activity == null)
                    continue;
                activityMap.remove(activity.hashCode());

                if (currentActivity != null && activity != currentActivity.get() && !activity.isFinishing()) {
                    activity.finish();
                    i++;
                }
            }
        }
        return i;
    }

    public static String getCity() {

        if (TextUtils.isEmpty(city)) {
            city = "北京市";
        }
        return city;
    }

    public static String getCityCode() {
        // When the field is empty it falls back to a fixed default code, which is written back to
        // the field.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = "1003";

        }
        return cityCode;
    }

    public static LogicCallback getSession() {
        return logicCallback;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static double getLatitude() {
        // Double.MIN_VALUE is the tiniest positive double, so any latitude within 1e-6 of zero
        // comes back as exactly 0; for example, 0.0000004 returns 0.
        if (Math.abs(Double.MIN_VALUE - latitude) < 0.000001) {
            return 0;
        }
        return latitude;
    }

    public static double getLongitude() {
        if (Math.abs(Double.MIN_VALUE - longitude) < 0.000001) {
            return 0;
        }
        return longitude;
    }

    public static void removeActivity(Activity activity) {
        int hashcode = activity.hashCode();
        if (activityMap != null && activityMap.containsKey(hashcode))
            activityMap.remove(hashcode);
    }

    public static void setCity(String mycity) {
        // Null or empty input is ignored, so the previous city is kept.
        if (!TextUtils.isEmpty(mycity)) {

            city = mycity;


        }
    }

    public static void setCityCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
        }
    }

    public static void setLatitude(double latitude) {
        EtcpBaseApplication.latitude = latitude;
    }

    public static void setLongitude(double longitude) {
        EtcpBaseApplication.longitude = longitude;
    }

    public Activity getActivity(int hashcode) {
        // Returns null when there is no entry or when the activity has already been collected.
        WeakReference<Activity> ref = activityMap.get(hashcode);
        if (ref == null)
            return null;
        return ref.get();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Once onCreate runs, both statics point to the same application context.
        appContext = getApplicationContext();
        sContext = appContext;
    }
}
