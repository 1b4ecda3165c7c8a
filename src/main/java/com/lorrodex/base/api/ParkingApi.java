/*
 * Sends a parking report for the current user to the server and turns the reply into success or
 * failure on the caller's callback. The reply body is parsed only to read its success flag and
 * message. A null callback is allowed, and then the outcome is dropped.
 */
package com.lorrodex.base.api;

import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.network.okhttp.response.StringResponseHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class ParkingApi {

    public static void reportParkingInfo(String parkId, String park, String type, ResultCallback2<String> callback) {
        // Keeps the request parameters in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userId", EtcpBaseApplication.getConfig().getUserId());
        map.put("parkId", parkId);
        map.put("parkName", park);
        map.put("type", type);
        ETCPHttpUtils.request(EtcpBaseApplication.appContext, UrlConfig.REPORT_PARKING_INFO, map, new StringResponseHandler() {
            @Override
            public void onFailure(int i, Object o, Throwable throwable) {
                if (callback != null) {
                    // Transport failures carry no message, so the callback gets null.
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                // Parsed only to test the server's success flag.
                BaseEntity baseEntity =
                        new Gson().fromJson(response, new TypeToken<BaseEntity>() {
                        }.getType());
                if (baseEntity.isSuccess()) {
                    if (callback != null) {
                        // The raw response string is passed on, not the parsed entity.
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        // A reply that parses but reports failure forwards the server's message.
                        callback.onFailure(baseEntity.getMessage());
                    }
                }
            }
        });
    }
}
