/*
 * Static get and put helpers over the app_settings SharedPreferences file. Every call fetches the
 * file through EtcpBaseApplication.appContext, so that context must be set before any use. Writes
 * use apply, so a read right after a put already sees the new value, while the disk write happens
 * later.
 */
package com.lorrodex.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrodex.base.application.EtcpBaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, one SharedPreferences file shared by every module.
 */
public class PreferenceTools {
    public static final String FILE_NAME = "app_settings";

    private static SharedPreferences sp() {
        return EtcpBaseApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key
     * should keep one type.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    /**
     * Never null; a copy, since the stored set must not be changed in place.
     */
    public static Set<String> getStringSet(String key) {
        return new HashSet<>(sp().getStringSet(key, new HashSet<String>()));
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * An alias of putBoolean, as putValue(boolean) is; putValue(String) forwards to putString.
     */
    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * Stored with apply, like every other put, so the value is readable at once.
     */
    public static void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, value).apply();
    }

    public static void putValue(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void putValue(String key, String value) {
        putString(key, value);
    }

    /**
     * After removal, each getter returns the default its caller passes, and getStringSet returns
     * an empty set.
     */
    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
