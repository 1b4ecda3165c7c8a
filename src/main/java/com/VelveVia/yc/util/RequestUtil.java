package com.VelveVia.yc.util;

import android.content.Context;

import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.DnsConfig;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPUtils;

import java.util.LinkedHashMap;

/**
 * Requests shared by several screens. Paths follow UrlConfig's rule (name in lower case, "_" as "/").
 */
public class RequestUtil {
    private static final String SERVER_CONFIG = DnsConfig.wukongServiceUrl + "server/config";
    private static final String MODEL_CONFIG = DnsConfig.wukongServiceUrl + "model/config";
    private static final String DOWNLOAD_STATISTIC = DnsConfig.wukongServiceUrl + "download/statistic";
    private static final String MESSAGE_STATE = DnsConfig.apiCUrl + "message/state";
    private static final String CLICK_EVENT = DnsConfig.wukongServiceUrl + "click/event";

    /** The business switches (sign-in, invite ...). */
    public static void requestServerConfig(RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("platform", "1");
        params.put("version", ETCPUtils.getVersionName());
        ETCPHttpUtils.request(SERVER_CONFIG, params, callback);
    }

    /** Per-module settings, e.g. the long-rent banners. */
    public static void requestModelConfig(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("channel", ChannelUtil.getChannel(context));
        ETCPHttpUtils.request(context, MODEL_CONFIG, params, callback);
    }

    /** Counts a first launch of this version in this channel. */
    public static void sendDownloadStatistic(Context context) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("platform", "1");
        params.put("channel", ChannelUtil.getChannel(context));
        params.put("version", ETCPUtils.getVersionName());
        ETCPHttpUtils.request(context, DOWNLOAD_STATISTIC, params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                PreferenceTools.putBoolean("downloadStatistic", true);
            }

            @Override
            public void onFailure(int code, Object result, Throwable ex) {
            }
        });
    }

    /**
     * The user's account settings (push, SMS and violation notices). Returns false, sending
     * nothing, when logged out or offline; the callback is then never called.
     */
    public static boolean requestUserAccount(Context context, RequestCallback callback) {
        if (!UserManager.isLoggedIn() || !CheckNetwork.isNetworkAvailable()) {
            return false;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("channel", ChannelUtil.getChannel(context));
        ETCPHttpUtils.post(context, UrlConfig.USER_ACCOUNT, params, callback);
        return true;
    }

    /** Turns one kind of message ("sms", "illegal", push) on ("1") or off ("0"). */
    public static void updateMessageState(Context context, String type, String isReceiver, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("type", type);
        params.put("isReceiver", isReceiver);
        ETCPHttpUtils.post(context, MESSAGE_STATE, params, callback);
    }

    /** Fire and forget: the page, control and event name of a tap or page view. */
    public static void reportClickEvent(LinkedHashMap<String, String> event) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(event);
        params.put("userId", UserManager.getUserId());
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        ETCPHttpUtils.request(CLICK_EVENT, params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int code, Object result, Throwable ex) {
            }
        });
    }
}
