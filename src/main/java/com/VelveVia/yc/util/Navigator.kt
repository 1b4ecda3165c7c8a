/*
 * Turns deep-link URIs into Intents and starts them. http and https links open in WebActivity, and
 * etcp links choose a screen by their host. The redirect host unwraps a URL-encoded url parameter
 * and resolves that link again. resolveLaunchIntent tries an incoming Intent's data URI first and
 * falls back to its defaultData extra, and startActivity then launches the result, putting
 * MainActivity underneath when it is not running. An unknown scheme or host, or any exception
 * while resolving, yields null instead of throwing.
 */
package com.VelveVia.yc.util

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.VelveVia.yc.activity.CarManagerActivity
import com.VelveVia.yc.activity.InvoiceActivity
import com.VelveVia.yc.activity.MainActivity
import com.VelveVia.yc.activity.SettingActivity
import com.VelveVia.yc.activity.ShakeActivity
import com.VelveVia.yc.activity.WebActivity
import com.VelveVia.yc.activity.feedback.MyParkingRecordFeedBackActivity
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackDetailActivity
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackSingleActivity
import com.VelveVia.yc.activity.illegal.IllegalCarListActivity
import com.VelveVia.yc.activity.pay.MyWalletActivity
import com.VelveVia.yc.activity.pay.PayWayActivity
import com.VelveVia.yc.activity.renewal.ParkingRenewalActivity
import com.VelveVia.yc.activity.user.UserProfileActivity
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity
import com.VelveVia.yc.funMap.activity.pile.ChargingActivity
import com.lorrodex.base.config.UrlConfig

import java.net.URLDecoder

object Navigator {
    const val SCHEME = "etcp"
    const val DEFAULT_DATA_KEY = "defaultData"
    private const val REDIRECT_HOST = "100"
    private const val URL_KEY = "url"

    /** Java and Kotlin callers reach the routes as Navigator.instance. */
    @JvmField
    val instance: Navigator = this

    /**
     * A null string resolves to null because resolveIntent returns null for a null Uri; a parse
     * failure is also turned into null.
     */
    private fun parseIntent(ctx: Context, uriString: String?): Intent? {
        return try {
            val uri = if (uriString == null) null else Uri.parse(uriString)
            resolveIntent(ctx, uri)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The defaults, type -1 and an empty title, are what a plain http or https link gets.
     */
    private fun createWebIntent(ctx: Context, url: String, type: Int = -1, title: String = ""): Intent {
        return Intent(ctx, WebActivity::class.java).apply {
            putExtra("type", type)
            putExtra(URL_KEY, url)
            putExtra("title", title)
        }
    }

    fun resolveIntent(ctx: Context, uri: Uri?): Intent? {
        if (uri == null) return null
        return try {
            when (uri.scheme) {
                "http", "https" -> {
                    // From a WebActivity context no new WebActivity intent is built, and the
                    // result is null.
                    if (ctx !is WebActivity) {
                        createWebIntent(ctx, uri.toString())
                    } else {
                        null
                    }
                }
                SCHEME -> {
                    when (uri.host) {
                        "0" -> Intent(ctx, IllegalCarListActivity::class.java)
                        "1" -> ShakeActivity.getIntent(ctx)
                        "2" -> Intent(ctx, MyWalletActivity::class.java)
                        "3" -> createWebIntent(ctx, UrlConfig.ORDER_URL, title = "账单")
                        "4" -> Intent(ctx, CarManagerActivity::class.java)
                        "5" -> Intent(ctx, ParkingRenewalActivity::class.java)
                        "6" -> {
                            // Missing parameters become empty strings. isFeedBack "0" opens the
                            // single-record feedback for synId, "1" opens its detail view, and
                            // anything else, including an absent value, opens the feedback list.
                            val isFeedBack = uri.getQueryParameter("isFeedBack") ?: ""
                            val synId = uri.getQueryParameter("synId") ?: ""
                            when (isFeedBack) {
                                "0" -> ParkingRecordFeedBackSingleActivity.getRecordFeedbackSingleIntent(ctx, synId, -1)
                                "1" -> ParkingRecordFeedBackDetailActivity.getFeedBackDetailIntent(ctx, "", synId,false)
                                else -> MyParkingRecordFeedBackActivity.getMyRecordFeedbackIntent(ctx)
                            }
                        }
                        "7" -> Intent(ctx, SettingActivity::class.java)
                        "8" -> ParkingMapActivity.getIntent(ctx,false)
                        "9" -> ChargingActivity.getIntent(ctx)
                        "10" -> ParkingMapActivity.getIntent(ctx, true)
                        "11" -> Intent(ctx, UserProfileActivity::class.java)
                        "12" -> Intent(ctx, PayWayActivity::class.java)
                        "13" -> Intent(ctx, InvoiceActivity::class.java)
                        "14" -> MainActivity.getIntent(ctx, "action_push")
                        "A87FF679" -> MyParkingRecordFeedBackActivity.getMyRecordFeedbackIntent(ctx)
                        REDIRECT_HOST -> {
                            val url = uri.getQueryParameter(URL_KEY)
                            val newUri = Uri.parse(URLDecoder.decode(url, "utf-8"))
                            resolveIntent(ctx, newUri)
                        }
                        else -> null
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            // Exceptions from URI handling or from the activities' intent helpers are reported as
            // null.
            null
        }
    }

    fun resolveLaunchIntent(ctx: Context, intent: Intent?): Intent? {
        val data = intent?.data?.toString()
        val defaultData = intent?.getStringExtra(DEFAULT_DATA_KEY)
        // The data URI wins when it resolves. A null intent, or one whose data and defaultData
        // both fail to resolve, gives null.
        return parseIntent(ctx, data) ?: parseIntent(ctx, defaultData)
    }

    /**
     * This is true only when the login query parameter is exactly "1"; a null uri or a missing
     * parameter gives false.
     */
    fun isLoginRequired(uri: Uri?): Boolean {
        val uriString = uri?.getQueryParameter("login") ?: ""
        return uriString == "1"
    }

    fun startActivity(act: FragmentActivity, intent: Intent?) {
        // A null intent falls back to MainActivity with the "action_push" action.
        val realIntent = intent ?: MainActivity.getIntent(act, "action_push")
        // When MainActivity is not alive, MainActivity and then the target are started as one back
        // stack, so pressing back from the target lands in MainActivity.
        if (!MainActivity.LIVING) {
            val mainIntent = Intent(act, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(act)
            stackBuilder.addNextIntent(mainIntent)
            stackBuilder.addNextIntent(realIntent)
            stackBuilder.startActivities()
        } else {
            act.startActivity(realIntent)
        }
    }
}
