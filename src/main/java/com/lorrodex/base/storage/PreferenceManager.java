/*
 * Reads and writes the user_info SharedPreferences file through one shared instance. Each call
 * looks the file up again through the application context, and every write uses apply, which
 * updates memory at once and saves to disk later.
 */
package com.lorrodex.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrodex.base.application.EtcpBaseApplication;

/**
 * The signed-in user's stored data; clear() on logout drops all of it.
 */
public class PreferenceManager {
    private static final String FILE_NAME = "user_info";
    private static final PreferenceManager instance = new PreferenceManager();

    public static PreferenceManager getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return EtcpBaseApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveUserInfo(String json) {
        sp().edit().putString("user_json", json).apply();
    }

    public String getUserJson() {
        // A missing entry reads as an empty string, never null.
        return sp().getString("user_json", "");
    }

    public String getAppId() {
        return sp().getString("app_id", "");
    }

    public String getCmbAppId() {
        return sp().getString("cmb_app_id", "");
    }

    public void setCmbAppId(String appId) {
        sp().edit().putString("cmb_app_id", appId).apply();
    }

    public void setTryClicked(boolean clicked) {
        sp().edit().putBoolean("try_clicked", clicked).apply();
    }

    /**
     * Removes every key in user_info, cmb_app_id and try_clicked included; the app_settings file
     * is left as it is.
     */
    public void clear() {
        sp().edit().clear().apply();
    }
}
