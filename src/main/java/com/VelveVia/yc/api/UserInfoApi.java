/*
 * Sends two user-account HTTP requests: one fetches the profile, the other uploads a head image.
 * Both read the integer "code" field of the JSON reply rather than trusting HTTP success alone. On
 * code 0 the fetch stores the reply's "data" object through PreferenceManager. A successful upload
 * then starts a new fetch with no callback, so the stored profile is refreshed in the background.
 * Every path tolerates a null callback.
 */
package com.VelveVia.yc.api;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.HttpCallback;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceManager;
import com.lorrodex.base.util.BitmapUtil;
import com.lorrodex.base.util.MD5Utils;

import java.io.File;
import java.util.LinkedHashMap;

public class UserInfoApi {
    /**
     * Passed as both size limits to BitmapUtil.decodeFileSized before the image is Base64-encoded
     * for upload.
     */
    public static final int MAX_IMAGE_SIZE = 640;
    public static final int THUMB_SIZE = 320;

    public static void fetchUserInfo(final String userId, final RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        // The user id travels in the map that is passed as the request's header argument.
        headers.put("userId", userId);
        ETCPHttpUtils.request(EtcpBaseApplication.appContext,
                UrlConfig.USER_INFO, headers, new HttpCallback() {
                    @Override
                    public void onFailure(int httpCode, Object errorResponse, Throwable e) {
                        if (callback != null) {
                            callback.onFailure(httpCode, errorResponse, e);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {

                        // HTTP success only means a reply arrived; the business result is taken
                        // from "code".
                        JSONObject object = JSON.parseObject(response);
                        int erroCode = object.getIntValue("code");
                        if (erroCode == 0) {
                            JSONObject dataObject = object.getJSONObject("data");
                            // The profile is saved before the callback runs, so a listener that
                            // reads preferences sees the new data.
                            PreferenceManager.getInstance().saveUserInfo(dataObject.toJSONString());

                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } else if (erroCode == 99) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                            PreferenceManager.getInstance().clear();
                        } else {
                            if (callback != null) {
                                // Any other code is reported as a failure, with the fixed status
                                // -8 and an empty error body.
                                callback.onFailure(-8, "", new Exception("Data is error format"));
                            }
                        }
                    }

                });
    }

    public static void uploadHeadImage(final String userId, File file, final RequestCallback callback) {
        Bitmap bmp = BitmapUtil.decodeFileSized(file.getAbsolutePath(),
                MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);

        // A LinkedHashMap keeps the insertion order: userId, then headImgStr, then valueData.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("userId", userId);
        map.put("headImgStr", BitmapUtil.bitmapToBase64(bmp));
        // The signature is computed over userId and headImgStr only, because it is added after
        // them and so does not cover itself.
        map.put("valueData", MD5Utils.getSignature(map));

        ETCPHttpUtils.upload(EtcpBaseApplication.appContext,
                UrlConfig.UPLOAD_HEAD_IMAGE, map, new HttpCallback() {
                    @Override
                    public void onFailure(int httpCode, Object errorResponse, Throwable e) {
                        if (callback != null) {
                            callback.onFailure(httpCode, errorResponse, e);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        int erroCode = object.getIntValue("code");
                        if (erroCode == 0) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }

                            // The fetch runs with a null callback, so its result shows up only in
                            // PreferenceManager, after this callback has already fired.
                            fetchUserInfo(userId, null);
                        } else {
                            if (callback != null) {
                                callback.onFailure(-8, "", new Exception("Data is error format"));
                            }
                        }
                    }

                });
    }
}
