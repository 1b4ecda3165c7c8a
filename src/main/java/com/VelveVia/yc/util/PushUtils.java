/*
 * Handles push message JSON at two moments. On receipt, parsePushMessage reads the title, content
 * and pushId into a Bundle and sets a preference flag when the link carries redDot=1. It then
 * notifies observers. On a tap, startPushIntent opens SchemeFilterActivity with the link as Intent
 * data and defaultData as an extra. If the JSON cannot be read, MainActivity opens instead.
 * processMessage and parserMessage only delegate to these two.
 */
package com.VelveVia.yc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SchemeFilterActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceTools;

public class PushUtils {
    public static final String PUSH_MESSAGE_KEY = "push_message";
    public static final String PUSH_MESSAGE_CONTENT_KEY = "push_message_content";
    public static final String PUSH_MESSAGE_TITLE_KEY = "push_message_title";
    public static final String PUSH_MESSAGE_ID_KEY = "push_message_push_id";
    public static final String PUSH_MESSAGE_TAG_KEY = "push_message_push_tag";

    public static final int TYPE_WEB = 1;
    public static final int TYPE_NATIVE = 2;
    public static final int TYPE_PAGE = 3;

    public static void startPushIntent(Context ctx, String json) {

        Intent intent = null;
        try {
            // Any failure in this block, including a non-object JSON value, falls back to the
            // MainActivity intent.
            JSONObject jsonObject = (JSONObject) JSON.parse(json);
            String data = jsonObject.getString("data");
            String defaultData = jsonObject.getString("defaultData");

            Uri url;
            intent = new Intent(ctx, SchemeFilterActivity.class);
            // Uri.parse throws on a null "data" value, so a missing link becomes an empty Uri
            // rather than the fallback.
            try {
                url = Uri.parse(data);
            } catch (Exception e) {
                url = Uri.parse("");
            }
            intent.setData(url);
            intent.putExtra("defaultData", defaultData);
        } catch (Exception e) {
            e.printStackTrace();
            intent = MainActivity.getIntent(ctx, "action_push");
        }
        // Both paths get these flags. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }


    public static Bundle parsePushMessage(String json) {
        try {
            // Null or empty JSON returns null before parsing.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONObject pushDataObj = (JSONObject) JSON.parse(json);
            String content = pushDataObj.getString("content");

            String url = pushDataObj.getString("data");

            String defaultData = pushDataObj.getString("defaultData");
            String description = pushDataObj.getString("description");
            String title = pushDataObj.getString("title");
            String pushId = pushDataObj.getString("pushId");
            // An inner try keeps a missing or bad link from stopping the Bundle from being built.
            try {
                String showRed = Uri.parse(url).getQueryParameter("redDot");
                if (showRed != null && showRed.equalsIgnoreCase("1")) {
                    // Stores 2 under "MSG_MAIL_DOT" only when redDot equals "1", ignoring case.
                    PreferenceTools.putInt("MSG_MAIL_DOT", 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Observers are told for each message that parses this far, before the Bundle is
            // built.
            ObserverManager.getInstance().notifyObservers(LogicActions.PUSH_MESSAGE_RECEIVED, "", 0);

            // Only the title, content and id go into the Bundle, under the keys declared above.
            Bundle bundle = new Bundle();
            bundle.putString(PUSH_MESSAGE_TITLE_KEY, title);
            bundle.putString(PUSH_MESSAGE_CONTENT_KEY, content);
            bundle.putString(PUSH_MESSAGE_ID_KEY, pushId);
            return bundle;

        } catch (Exception e) {
            // Any parse failure yields null, as does empty input.
            e.printStackTrace();
            return null;
        }
    }

    /** A received push: its title, content and id, or null if it does not parse. */
    public static Bundle processMessage(String json) {
        return parsePushMessage(json);
    }

    /** A tapped push: opens the screen it links to. */
    public static void parserMessage(Context ctx, String json) {
        startPushIntent(ctx, json);
    }
}
