/*
 * Keeps one process-wide helper that builds and posts notifications on a single high-importance
 * channel. The instance is created by a holder object on the first getInstance call. Its
 * constructor creates the channel on Android O and later, getting the NotificationManager lazily
 * from the base application's context. Callers build with getNotification, optionally attaching a
 * PendingIntent, and then post the builder through notify under an id and an optional tag.
 */
package com.VelveVia.yc.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import com.VelveVia.yc.R
import com.lorrodex.base.application.EtcpBaseApplication
import com.lorrodex.base.util.ToastUtil

import org.jetbrains.anko.notificationManager

class NotificationUtils private constructor(){
    /**
     * The first read of this value happens in createChannel, called from init.
     */
    private val notificationManager: Lazy<NotificationManager> = lazy {
        EtcpBaseApplication.sContext.notificationManager
    }

    init {
        //初始化时创建通知渠道
        createChannel()
    }

    private fun createChannel(){
        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.setShowBadge(true) //显示角标
            getNotificationManager().createNotificationChannel(notificationChannel)
        }

    }

    /**
     * 获取通知管理器
     */

    private fun getNotificationManager(): NotificationManager {
        return notificationManager.value
    }

    /**
     * 右上角悬浮通知
     * @param ctx Context
     * @param ticker String
     * @param contentTitle String
     * @param contentText String
     * @param number Int
     * @param channelId String
     */
    fun getNotification(ctx: Context, ticker: String, contentTitle: String, contentText: String,
        number: Int = 1, channelId: String = CHANNEL_ID, pendingIntent: PendingIntent? = null): Notification.Builder {

        val mBuild: Notification.Builder =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the builder takes the looked-up channel's id. getNotificationChannel
            // gives null for a channel that was never created, so channelId must name an existing
            // channel.
            val mChannel = getNotificationManager().getNotificationChannel(channelId)
            // If the user has switched this channel off, a toast warns them, but the builder is
            // still returned.
            if (mChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                ToastUtil.showError("您已关闭通知，请先打开")
            }
            val id = mChannel.id
            Notification.Builder(ctx, id)
        } else {
            Notification.Builder(ctx)
        }
        mBuild.apply {
            setTicker(ticker)
            setContentTitle(contentTitle)
            setContentText(contentText)
            setSmallIcon(R.drawable.etcp_icon)
            setWhen(System.currentTimeMillis())
            setDefaults(Notification.DEFAULT_SOUND)
            // The number sets the count for the badge, which defaults to 1.
            setNumber(number)
            // Tapping the notification dismisses it.
            setAutoCancel(true)
            pendingIntent?.let { setContentIntent(it) }
        }
        return mBuild
    }


    fun notify(id: Int, builder: Notification.Builder, tag: String = "") {
        // An empty tag posts by id alone. Otherwise the tag and id together identify the
        // notification, so one id under different tags gives separate notifications.
        if (tag.isEmpty()) {
            getNotificationManager().notify(id, builder.build())
        } else {
            getNotificationManager().notify(tag, id, builder.build())
        }

    }

    /**
     * The holder is initialised on first access to utils, so the single instance is created lazily
     * and only once.
     */
    private object SingletonHolder {
        val utils: NotificationUtils = NotificationUtils()
    }

    companion object {
        const val  CHANNEL_ID = "ETCP_PUSH"
        const val  CHANNEL_NAME = "Primary Channel"
        fun getInstance(): NotificationUtils {
            return SingletonHolder.utils
        }

    }
}
