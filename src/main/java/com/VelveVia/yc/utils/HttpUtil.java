package com.VelveVia.yc.utils;

import com.lorrodex.base.config.ServerSetting;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * The older screens' GET requests (CommonInterface.ashx?connector=...), on one shared client.
 */
public class HttpUtil {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(15 * 1000);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.get(ServerSetting.apply(url), params, handler);
    }
}
