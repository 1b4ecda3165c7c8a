/*
 * Turns a pass-through push message into a status-bar notification. It reads the title, content
 * and push id from the bundle and writes the tag and raw message back into it. The bundle is then
 * carried by a click broadcast, which NotificationUtils attaches to the notification it builds.
 */
package com.VelveVia.yc.help

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.VelveVia.yc.util.NotificationUtils

object NotificationHelp{
    private var REQUEST_CODE = 0

    /**
     * 处理透传推送，发送通知栏消息推送
     */
    fun sendNotification(context: Context, tag: String, message: String, bundle: Bundle) {
        try {
            val title = bundle.getString("push_message_title", "")
            val content = bundle.getString("push_message_content", "")
            val pushId = bundle.getString("push_message_push_id", "")
            bundle.putString("push_message_push_tag", tag)
            bundle.putString("push_message", message)

            //透传消息的 intent
            val clickIntent = Intent("cn.jpush.android.intent.user.click")
            clickIntent.putExtras(bundle)
            // Incrementing before use gives each notification its own request code, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier pending broadcast;
            // the same number also serves as the notification id.
            REQUEST_CODE++
            val broadcast = PendingIntent.getBroadcast(context, REQUEST_CODE, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            val builder: Notification.Builder = NotificationUtils.getInstance().getNotification(context, title, title, content, pendingIntent = broadcast)
            NotificationUtils.getInstance().notify(REQUEST_CODE, builder, pushId+tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
