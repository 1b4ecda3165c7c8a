/*
 * Extension helpers on Context and Activity for reading manifest meta-data, screen metrics and the
 * package version, building a store intent, loading animations, checking connectivity and toggling
 * the soft keyboard. Each one wraps a single platform or Anko call, and they share no state.
 */
package com.lorrodex.base.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.annotation.AnimRes
import android.support.annotation.RequiresPermission
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.inputMethodManager

fun Context.getMateData():Bundle?{
    return applicationInfo.metaData
}

/**
 * 屏幕宽度
 */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * 屏幕高度
 */
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * 获取版本名称
 */
val Context.versionName: String
    get() {
        return packageManager.getPackageInfo(packageName, 0).versionName
    }

/**
 * 获取版本号
 */
val Context.versionCode: Int
    get() {
        return packageManager.getPackageInfo(packageName, 0).versionCode
    }

/**
 * Picks the SharedPreferences getter from the runtime type of default, so the default also fixes
 * which stored type is read; any other type yields null, and the result is cast to T?.
 */
private inline fun <reified T> Context.findPreference(key: String, default: T) =
    with(PreferenceManager.getDefaultSharedPreferences(this)) {
        val res: Any? = when (default) {
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            is Float -> getFloat(key, default)
            is Long -> getLong(key, default)
            is Int -> getInt(key, default)
            else -> null
        }
        return@with res as T?
    }

/**
 * 通过 market 跳转到本应用商店页面
 */
val Context.marketIntent: Intent
    get() =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
            // NEW_TASK lets the intent be started from a non-Activity context such as the
            // application.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

/**
 * 加载资源动画文件
 */
fun Context.loadAnimation(@AnimRes id: Int): Animation =
    AnimationUtils.loadAnimation(this, id)

/**
 * 网络是否已连接
 */
@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.isNetworkConnected(): Boolean {
    // With no active network the info is null, which is reported as not connected.
    return connectivityManager.activeNetworkInfo?.isConnected ?: false
}

/**
 * 收起键盘，基于current view
 */
fun Activity.hideKeyboard(focus: View?): Boolean? =
    (currentFocus ?: focus)?.let {
        // The currently focused view wins over the passed one; with neither, false is returned
        // without calling the input manager.
        inputMethodManager.hideSoftInputFromWindow(
            it.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    } ?: false

/**
 * 弹出键盘，基于current view
 */
fun Activity.showKeyboard(focus: View?): Boolean? =
    (currentFocus ?: focus)?.let {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        inputMethodManager.showSoftInput(
            it,
            InputMethodManager.SHOW_FORCED
        )
    } ?: false

/**
 * 获取屏幕密度
 */
fun Context.getDensity():Float{
    return this.resources.displayMetrics.density
}
