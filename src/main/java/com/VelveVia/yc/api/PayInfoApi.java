/*
 * Fetches payment, vehicle and signing data for the current user. Each method puts UserManager's
 * user id into an ordered map, issues a GET through ETCPHttpUtils, and turns the raw
 * RequestCallback into a ResultCallback2 that receives either a parsed entity or an error string.
 * The entity methods map the body with fastjson and route on getCode, while the two link methods
 * read the body with org.json and hand back a single URL string. Network failures become the
 * request_error_msg resource with the HTTP status code filled in, and every method checks the
 * callback for null before using it.
 */
package com.VelveVia.yc.api;

import android.app.Activity;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.CarListEntity;
import com.VelveVia.yc.entity.DefaultPayWayEntity;
import com.VelveVia.yc.entity.PayInfo;
import com.VelveVia.yc.entity.PaywayListEntity;
import com.VelveVia.yc.entity.SignDetailEntity;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class PayInfoApi {
    /**
     * Uses the application-wide context, so the caller passes only the callback.
     */
    public static void getPayInfo(final ResultCallback2<PayInfo> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());

        // The anonymous RequestCallback captures callback, which is why the parameter is final.
        ETCPHttpUtils.get(EtcpBaseApplication.appContext, UrlConfig.PAY_INFO_URL, headers, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                // fastjson maps the whole body onto PayInfo; code 0 passes the entity through, and
                // any other code forwards the server's message to onFailure.
                PayInfo entity = JSON.parseObject(response, PayInfo.class);

                if (entity.getCode() == 0) {
                    if (callback != null) callback.onSuccess(entity);
                } else {
                    if (callback != null) {
                        callback.onFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                // The stack trace is logged before the status code, for example 500, is formatted
                // into request_error_msg for the caller.
                error.printStackTrace();

                if (callback != null) {
                    String errorMsg = String.format(EtcpBaseApplication.appContext.getString(R.string.request_error_msg), statusCode);
                    callback.onFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The URL is delivered only when code is 0, data is present and app_redirect_url is non-empty.
     * With code 0 but no data or an empty URL, neither callback method is called.
     */
    public static void getAppRedirectUrl(final Activity activity, final ResultCallback2<String> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());

        // Unlike the entity methods, this uses the given activity both as the request context and
        // to load the error strings.
        ETCPHttpUtils.get(activity, UrlConfig.APP_REDIRECT_URL, headers, new RequestCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // optInt yields 0 when code is missing or not numeric, so a body without a
                    // code takes the success branch.
                    int code = jo.optInt("code");

                    if (code == 0) {
                        JSONObject data = jo.optJSONObject("data");

                        if (data != null) {
                            // getString throws when the key is absent; the catch below forwards
                            // it to onFailure.
                            String appRedirectUrl = data.getString("app_redirect_url");

                            if (!TextUtils.isEmpty(appRedirectUrl)) {
                                if (callback != null) {
                                    callback.onSuccess(appRedirectUrl);
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(jo.getString("message"));
                        }
                    }
                } catch (Throwable e) {
                    // Any parse error, including a non-JSON body or a missing message, is logged
                    // and forwarded to onFailure.
                    e.printStackTrace();
                    if (callback != null) {
                        // The activity supplies the parse_error text, so it must still be able to
                        // load resources when the response arrives.
                        callback.onFailure(activity.getString(R.string.parse_error));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                // getString with a format argument fills statusCode into request_error_msg, giving
                // the same result as the String.format calls in the other methods.
                String errorMsg = activity.getString(R.string.request_error_msg, statusCode);

                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
            }
        });
    }

    /**
     * 用户自己添加的车俩列表
     */
    public static void getCarList(final ResultCallback2<CarListEntity> callback) {

        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());

        // Reads the vehicles the user added; fastjson maps the body onto CarListEntity, and code 0
        // is the only success.
        ETCPHttpUtils.get(EtcpBaseApplication.appContext, UrlConfig.CAR_LIST_URL, headers, new RequestCallback() {

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                error.printStackTrace();
                if (callback != null) {
                    String errorMsg = String.format(EtcpBaseApplication.appContext.getString(R.string.request_error_msg), statusCode);
                    callback.onFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                CarListEntity entity = JSON.parseObject(response, CarListEntity.class);
                if (entity.getCode() == 0) {
                    if (callback != null) callback.onSuccess(entity);
                } else {
                    if (callback != null) {
                        callback.onFailure(entity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取支付方式列表
     */
    public static void getPaywayList(final ResultCallback2<PaywayListEntity> callback) {
        // Payment ways are fetched for the current user only; no other parameter is sent, and the
        // response handling matches getPayInfo.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("userId", UserManager.getUserId());

        ETCPHttpUtils.get(EtcpBaseApplication.appContext, UrlConfig.PAYWAY_LIST_URL, headers, new RequestCallback() {

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                error.printStackTrace();
                if (callback != null) {
                    String errorMsg = String.format(EtcpBaseApplication.appContext.getString(R.string.request_error_msg), statusCode);
                    callback.onFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                PaywayListEntity entity = JSON.parseObject(response, PaywayListEntity.class);
                if (entity.getCode() == 0) {
                    if (callback != null) callback.onSuccess(entity);
                } else {
                    if (callback != null) {
                        callback.onFailure(entity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 支付首页默认支付方式接口
     */
    public static void getDefaultPayWay(final ResultCallback2<DefaultPayWayEntity> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("userId", UserManager.getUserId());
        // 2 + "" concatenates to the string "2", which is sent as the type parameter.
        headers.put("type", 2 + "");

        ETCPHttpUtils.get(EtcpBaseApplication.appContext, UrlConfig.DEFAULT_PAY_WAY_URL, headers, new RequestCallback() {

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                error.printStackTrace();
                if (callback != null) {
                    String errorMsg = String.format(EtcpBaseApplication.appContext.getString(R.string.request_error_msg), statusCode);
                    callback.onFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                DefaultPayWayEntity entity = JSON.parseObject(response, DefaultPayWayEntity.class);
                // Code 1001 is accepted alongside 0, so onSuccess can receive an entity with
                // either code, and the caller must read getCode to tell them apart.
                if (entity.getCode() == 0 || 1001 == entity.getCode()) {
                    if (callback != null) callback.onSuccess(entity);
                } else {
                    if (callback != null) {
                        callback.onFailure(entity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Returns the signing details as a SignDetailEntity; getSignStatus reuses the same entity type
     * and adds a source parameter.
     */
    public static void getSignDetail(final ResultCallback2<SignDetailEntity> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("userId", UserManager.getUserId());

        ETCPHttpUtils.get(EtcpBaseApplication.appContext, UrlConfig.SIGN_DETAIL_URL, headers, new RequestCallback() {

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                error.printStackTrace();
                if (callback != null) {
                    String errorMsg = String.format(EtcpBaseApplication.appContext.getString(R.string.request_error_msg), statusCode);
                    callback.onFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                // fastjson maps the body to SignDetailEntity; a non-zero code forwards the
                // server's message instead.
                SignDetailEntity entity = JSON.parseObject(response, SignDetailEntity.class);
                if (entity.getCode() == 0) {
                    if (callback != null) callback.onSuccess(entity);
                } else {
                    if (callback != null) {
                        callback.onFailure(entity.getMessage());
                    }
                }
            }
        });
    }

    public static void getSignUrl(final Activity activity, final ResultCallback2<String> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        // source is "APP" and isReturn is the string "true", produced by String.valueOf(true).
        headers.put("source", "APP");
        headers.put("isReturn", String.valueOf(true));

        // Requests the signing link with the activity as context; the activity also supplies the
        // error strings.
        ETCPHttpUtils.get(activity, UrlConfig.SIGN_LINK_URL, headers, new RequestCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // A missing or non-numeric code reads as 0 through optInt and takes the
                    // success branch.
                    int code = jo.optInt("code");

                    if (code == 0) {
                        JSONObject data = jo.optJSONObject("data");

                        if (data != null) {
                            // Reads sign_url, the signing link.
                            String signUrl = data.getString("sign_url");

                            if (!TextUtils.isEmpty(signUrl)) {
                                if (callback != null) {
                                    callback.onSuccess(signUrl);
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            // A non-zero code forwards the server's message text unchanged.
                            callback.onFailure(jo.getString("message"));
                        }
                    }
                } catch (Throwable e) {
                    // Because callback.onSuccess runs inside the try, an exception thrown by the
                    // caller's handler is also caught here and turned into onFailure with
                    // parse_error.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(activity.getString(R.string.parse_error));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                // statusCode is formatted into request_error_msg; for example, 404 yields the
                // template with 404 filled in.
                String errorMsg = activity.getString(R.string.request_error_msg, statusCode);

                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Sends the same request as getSignDetail to SIGN_STATUS_URL, plus source "APP"; only code 0
     * counts as success.
     */
    public static void getSignStatus(final ResultCallback2<SignDetailEntity> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        headers.put("source", "APP");

        ETCPHttpUtils.get(EtcpBaseApplication.appContext, UrlConfig.SIGN_STATUS_URL, headers, new RequestCallback() {

            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                error.printStackTrace();
                if (callback != null) {
                    String errorMsg = String.format(EtcpBaseApplication.appContext.getString(R.string.request_error_msg), statusCode);
                    callback.onFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                // The response handling is the same as in getSignDetail.
                SignDetailEntity entity = JSON.parseObject(response, SignDetailEntity.class);
                if (entity.getCode() == 0) {
                    if (callback != null) callback.onSuccess(entity);
                } else {
                    if (callback != null) {
                        callback.onFailure(entity.getMessage());
                    }
                }
            }
        });
    }
}
