/*
 * Adds signed user and device parameters to URLs whose host ends with ".etcp.cn". appendAuthParams
 * parses the URL with OkHttp's HttpUrl and checks the host. For a matching host, it passes the map
 * from buildAuthParams to OKHttpRequest.appendParams. Other URLs come back unchanged, and empty
 * input gives "".
 */
package com.VelveVia.yc.util;

import android.text.TextUtils;

import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.MD5Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 有些参数需要拼接在URL后面
 */

public class ParameterUtils {

    /**
     * 判断是否是etcp.cn的域名，如果是则需要添加参数
     *
     * @param url 调用接口的url
     */
    public static String appendAuthParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // HttpUrl.parse returns null for malformed or non-http(s) text, which then passes through
        // unchanged.
        HttpUrl httpUrl = HttpUrl.parse(url);

        // Because of the leading dot, "api.etcp.cn" matches but a bare "etcp.cn" host does not.
        if (httpUrl != null && httpUrl.host().endsWith(".etcp.cn")) {
            return OKHttpRequest.appendParams(url, buildAuthParams());
        }

        return url;
    }


    private static Map<String, String> buildAuthParams() {
        String userId = UserManager.getUserId();
        String token = UserManager.getToken();
        // A fresh timestamp feeds the signature together with userId and token, so each call
        // produces a new signature.
        String ts = String.valueOf(System.currentTimeMillis());
        String acvalidate = MD5Utils.createValidateSign(userId, token, ts);

        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("ts", ts);
        params.put("acvalidate", acvalidate);
        params.put("version", ETCPUtils.getVersionName());
        params.put("platform", "1");
        params.put("channel", ChannelUtil.getChannel());
        params.put("_c_c", ETCPUtils.getCustomerId());
        params.put("_model", ETCPUtils.getDeviceModel());
        params.put("_serial", ETCPUtils.getSerial());
        return params;
    }
}
