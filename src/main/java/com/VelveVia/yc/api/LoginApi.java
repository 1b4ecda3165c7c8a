/*
 * Builds the parameter maps for phone login calls and hands each one to ETCPHttpUtils, which runs
 * the request and reports to the caller's RequestCallback. Sending a code is a GET, while code
 * login and registration are POSTs.
 */
package com.VelveVia.yc.api;

import android.content.Context;

import com.VelveVia.yc.util.ChannelUtil;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;

import java.util.LinkedHashMap;

/**
 * 登录接口。
 */
public class LoginApi {

    /**
     * 发送手机验证码。
     *
     * @param context  Context
     * @param phone    手机号码
     * @param callback 回调
     */
    public static void sendAuthCode(Context context, String phone, RequestCallback callback) {
        // LinkedHashMap keeps insertion order, so the parameters reach ETCPHttpUtils in the order
        // they are put.
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("phone", phone);

        ETCPHttpUtils.get(context, UrlConfig.SEND_AUTH_CODE_URL, headers, callback);
    }

    /**
     * 手机验证码登录。
     */
    public static void loginWithAuthCode(Context context, String phone, String authCode, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("phone", phone);
        headers.put("authCode", authCode);

        ETCPHttpUtils.post(context, UrlConfig.LOGIN_WITH_AUTH_CODE_URL, headers, callback);
    }

    /**
     * 手机验证码注册。
     */
    public static void login(Context context, String phone, String authCode, RequestCallback callback) {

        double latitude = EtcpBaseApplication.getLatitude();
        double longitude = EtcpBaseApplication.getLongitude();

        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("phone", phone);
        // Any coordinate of zero or below, including a negative one, is sent as an empty string: a
        // latitude of 0.0 gives "", while 31.2 gives "31.2".
        headers.put("lat", latitude <= 0 ? "" : String.valueOf(latitude));
        headers.put("lng", longitude <= 0 ? "" : String.valueOf(longitude));
        headers.put("authCode", authCode);
        // openId is always sent empty and regFroms is always "2"; only phone, code, location and
        // channel vary from call to call.
        headers.put("openId", "");
        headers.put("channel", ChannelUtil.getChannel(context));
        headers.put("regFroms", "2");

        ETCPHttpUtils.post(context, UrlConfig.REGISTER_URL, headers, callback);
    }
}
