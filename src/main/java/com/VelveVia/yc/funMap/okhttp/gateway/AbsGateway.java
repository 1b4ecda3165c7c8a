/*
 * Builds OkHttp requests for the gateway: URLs go through ServerSetting.apply, and the user's id
 * and token can be added as headers. Every request then goes through send. send calls onStart,
 * checks connectivity and enqueues the call. The body is parsed with Gson into the type that
 * resultType reads from the callback's generic superclass, and the outcome is posted to the main
 * thread through one Handler. Each path ends with one outcome callback followed by onFinish.
 */
package com.VelveVia.yc.funMap.okhttp.gateway;

import android.os.Handler;
import android.os.Looper;

import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.ResultCallbackMain;
import com.google.gson.Gson;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.network.okhttp.OKHttpManager;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.util.CheckNetwork;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Typed requests to the gateway over OkHttp. The answer is parsed into the callback's type argument
 * (an HttpResult) and reported on the main thread.
 */
public class AbsGateway {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single shared instance, so every request uses the same Handler and Gson.
     */
    private static final AbsGateway INSTANCE = new AbsGateway();

    /**
     * Bound to the main looper, so every posted outcome runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static AbsGateway getInstance() {
        return INSTANCE;
    }

    public <T> void requestHttpNetworkByGet(String url, Map<String, String> params, ResultCallback<T> callback) {
        requestHttpNetworkByGet(url, params, false, callback);
    }

    /** withSession: the user's id and token go along as headers. */
    public <T> void requestHttpNetworkByGet(String url, Map<String, String> params, boolean withSession, ResultCallback<T> callback) {
        // Parameters are put into the query string first, and then the whole URL goes through
        // ServerSetting.apply.
        Request.Builder request = new Request.Builder().url(ServerSetting.apply(OKHttpRequest.appendParams(url, params)));
        send(withSession ? withSession(request) : request, callback);
    }

    /** A GET for callers known by an openId in the parameters rather than a login. */
    public <T> void requestHttpOpenIdNetworkByGet(String url, Map<String, String> params, ResultCallback<T> callback) {
        // The same as a plain GET with no session headers; the openId travels only inside params.
        requestHttpNetworkByGet(url, params, false, callback);
    }

    public <T> void requestHttpNetworkByPost(String url, Map<String, String> params, ResultCallback<T> callback) {
        requestHttpNetworkByPost(url, params, false, callback);
    }

    /** A form POST; withSession as for GET. */
    public <T> void requestHttpNetworkByPost(String url, Map<String, String> params, boolean withSession, ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field, since FormBody needs a string for every
            // value.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request.Builder request = new Request.Builder().url(ServerSetting.apply(url)).post(form.build());
        send(withSession ? withSession(request) : request, callback);
    }

    /** A JSON body (e.g. a payment request), sent with the user's session. */
    public <T> void requestByPostJson(String url, String json, ResultCallback<T> callback) {
        // A JSON body always carries the session headers; there is no variant without them.
        send(withSession(new Request.Builder().url(ServerSetting.apply(url)).post(RequestBody.create(JSON, json))), callback);
    }

    private static Request.Builder withSession(Request.Builder builder) {
        String userId = UserManager.getUserId();
        String token = UserManager.getToken();
        // A missing id or token is sent as an empty header, since OkHttp does not accept a null
        // header value.
        return builder.header("userId", userId == null ? "" : userId).header("token", token == null ? "" : token);
    }

    private <T> void send(Request.Builder request, final ResultCallback<T> callback) {
        // onStart runs on the calling thread, before the connectivity check.
        callback.onStart();
        // When offline, no call is made, and onErrorNetwork and onFinish run at once on the
        // calling thread.
        if (!CheckNetwork.isNetworkAvailable()) {
            callback.onErrorNetwork();
            callback.onFinish();
            return;
        }
        OKHttpManager.getInstance().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Transport errors arrive on an OkHttp thread and are posted to the main thread.
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A status outside 2xx becomes an IOException, so the catch below reports it
                    // through onFailure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Reading and parsing happen on the OkHttp thread. Gson returns null for an
                    // empty body, which is handled below.
                    final T result = gson.fromJson(response.body().string(), resultType(callback));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The result is read as an HttpResult to branch on its code: null
                            // becomes a failure, code 0 goes to onResponse(result), and any other
                            // code goes to onResponse(code, message).
                            HttpResult<?> httpResult = (HttpResult<?>) result;
                            if (httpResult == null) {
                                callback.onFailure(new IOException("empty answer"));
                            } else if (httpResult.isSuccess()) {
                                callback.onResponse(result);
                            } else {
                                callback.onResponse(httpResult.getCode(), httpResult.getMessage());
                            }
                            callback.onFinish();
                        }
                    });
                } catch (Exception e) {
                    // Covers HTTP status errors, body reading and Gson parsing; code inside the
                    // posted Runnable runs later and is not covered here.
                    deliverFailure(callback, e);
                } finally {
                    // The response is closed on every path, including after a parse error.
                    response.close();
                }
            }
        });
    }

    private void deliverFailure(final ResultCallback<?> callback, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
                callback.onFinish();
            }
        });
    }

    /** The T the caller wrote in new ResultCallback&lt;T&gt;() {...}; a raw callback gets a plain HttpResult. */
    static Type resultType(ResultCallback<?> callback) {
        Class<?> cls = callback.getClass();
        // Walks up from the callback's class. The first superclass written as ResultCallback<...>
        // or ResultCallbackMain<...> gives the type. For example, new
        // ResultCallbackMain<HttpResult<List<X>>>() {} yields HttpResult<List<X>>.
        while (cls != null && cls != ResultCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) superType).getRawType();
                if (raw == ResultCallback.class || raw == ResultCallbackMain.class) {
                    Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    // A type variable or wildcard, as in a generic subclass, cannot be parsed
                    // into, so a plain HttpResult is used.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : HttpResult.class;
                }
            }
            cls = cls.getSuperclass();
        }
        return HttpResult.class;
    }
}
