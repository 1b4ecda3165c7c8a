/*
 * Static helpers for checking runtime permissions against the application context and requesting
 * them. Check results come from comparing each permission's state, one at a time, with the granted
 * or denied constants. A request started with requestPermissions reports back through the
 * activity, where isAllGranted can judge the returned results.
 */
package com.lorrodex.base.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrodex.base.application.EtcpBaseApplication;

/**
 * App运行中动态权限工具类
 */
public class PermisssionsManager {

    /**
     * Every request sent by requestPermissions uses this code, so the activity's result handler
     * can match on it.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * True only for an explicit denied state, read from the application context.
     */
    public static boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(EtcpBaseApplication.appContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission; an empty argument list gives false.
     */
    public static boolean isAnyPermissionDenied(String... permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }



    public static boolean hasCameraPermission() {
        return hasPermission(Manifest.permission.CAMERA);
    }

    /**
     * Both read and write storage must be granted for true.
     */
    public static boolean hasStoragePermissions() {
        return hasAllPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Same as hasPermission (the name the speech screen calls).
     */
    public static boolean f(String permission) {
        return hasPermission(permission);
    }

    public static boolean hasPermission(String permission) {
        // Until the application has set this context, every check through here reports not
        // granted.
        Context context = EtcpBaseApplication.appContext;
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(String... permissions) {
        // Fails on the first missing permission; an empty argument list gives true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty result array, as from a cancelled request, counts as not granted.
     */
    public static boolean isAllGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // A single non-granted entry makes the whole request count as failed.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String... permissions) {
        // Results arrive asynchronously in the activity's onRequestPermissionsResult, not as a
        // return value.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

}
