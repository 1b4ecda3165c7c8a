/*
 * Routes JPush broadcasts by action and hands the payload string from the JPush extra to
 * PushUtils. A received notification is only processed and logged. A received custom message is
 * processed, and if that yields a bundle it is reposted as a local notification through
 * NotificationHelp. An opened or clicked notification is parsed with the context. Broadcasts
 * without extras or with an empty payload are ignored, and any exception is caught and printed.
 */
package com.VelveVia.yc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.help.NotificationHelp;
import com.VelveVia.yc.util.PushUtils;
import com.lorrodex.base.util.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        try {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                // A missing key yields the empty default, which the next check treats the same as
                // an absent payload.
                String extra =bundle.getString("cn.jpush.android.EXTRA", "");
                if(!TextUtils.isEmpty(extra)){
                    String action = intent.getAction();
                    if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
                        PushUtils.processMessage(extra);
                        LogUtil.w("TestinExternalLog",
                                "TestinLog-Event>>>> ID Push, Key pushed_active_" + MainActivity.LIVING + ", Value 0");
                    } else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
                        Bundle bundleData = PushUtils.processMessage(extra);

                        LogUtil.w("TestinExternalLog",
                                "TestinLog-Event>>>> ID Push, Key pushed_active_ " + MainActivity.LIVING + ", Value 0");

                        if(bundleData != null){
                            // Merges in the original broadcast extras so the local notification
                            // carries the JPush fields too; keys with the same name take the
                            // broadcast's values.
                            bundleData.putAll(bundle);
                            NotificationHelp.INSTANCE.sendNotification(context, "jPush",extra ,bundleData);
                        }
                    } else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action) || "cn.jpush.android.intent.user.click".equals(action)) {
                        // A tapped notification (JPush's, or NotificationHelp's local one) is handled by parserMessage with the raw payload.
                        PushUtils.parserMessage(context, extra);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
