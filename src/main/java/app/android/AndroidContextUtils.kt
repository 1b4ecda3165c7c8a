/*
 * Extension helpers on Context and Activity that read default shared preferences, display metrics,
 * package info and manifest metadata, build a store intent, show or hide the soft keyboard and
 * check connectivity. Each function stands alone and queries the receiver's resources or system
 * services on every call, so no call order is needed.
 */
package app.android

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import android.view.inputmethod.InputMethodManager.SHOW_FORCED
import androidx.annotation.RequiresPermission
import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.inputMethodManager

/**
 * The getter is chosen by the runtime type of defaultValue, not by T. For example, a default of 5
 * reads with getInt and returns the stored int or 5. Any other default type gives null, and so
 * does a value that fails the safe cast to T.
 */
inline fun <reified T> Context.getPreferenceValue(key: String, defaultValue: T): T? {
    return PreferenceManager.getDefaultSharedPreferences(this).let { prefs ->
        when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            else -> null
        }
    } as? T
}

fun Context.getDensity() = resources.displayMetrics.density

/**
 * The NEW_TASK flag lets this intent be started from a non-Activity context.
 */
fun Context.createMarketIntent() = Intent(ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply { addFlags(FLAG_ACTIVITY_NEW_TASK) }

fun Context.getMetaData() = applicationInfo.metaData

fun Context.getScreenHeight() = resources.displayMetrics.heightPixels

fun Context.getScreenWidth() = resources.displayMetrics.widthPixels

fun Context.getVersionCode() = packageManager.getPackageInfo(packageName, 0).versionCode

fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

/**
 * Uses the focused view first, then the given view, and returns false when both are null.
 * Otherwise it returns hideSoftInputFromWindow's result for that view's window token.
 */
fun Activity.hideKeyboard(view: View?): Boolean? = (currentFocus ?: view ?: return false)?.let { currentView ->
    return inputMethodManager.hideSoftInputFromWindow(currentView.windowToken, HIDE_NOT_ALWAYS)
}

/**
 * Returns false when there is no active network.
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.isNetworkConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected ?: false

fun Context.loadAnimation2(id: Int): Animation = AnimationUtils.loadAnimation(this, id)

/**
 * Picks the view the same way as hideKeyboard, then forces the keyboard onto it.
 */
fun Activity.showKeyboard(view: View?): Boolean? = (currentFocus ?: view ?: return false)?.let { currentView ->
    return inputMethodManager.showSoftInput(currentView, SHOW_FORCED)
}
