/*
 * Sends the app's HTTP requests. The many request methods differ only in the HTTP method, the tag
 * and whether a context is passed, and each of them calls send. send copies the params, adds a
 * signature when the tag asks for one, builds an OKHttpRequest and enqueues it with a
 * SyncHttpResponseHandler. That handler checks every 2xx body for the login-expired code before
 * passing the body on. Timeouts act on the shared OKHttpManager. Downloads take two other paths: a
 * ranged OKHttpDownloadRequest for resumable files, and one lazily created AsyncHttpClient for
 * binary GETs.
 */
package com.lorrodex.base.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.network.okhttp.OKHttpManager;
import com.lorrodex.base.network.okhttp.request.OKHttpDownloadRequest;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.network.okhttp.response.ProgressHttpResponseHandler;
import com.lorrodex.base.network.okhttp.response.SyncHttpResponseHandler;
import com.lorrodex.base.util.MD5Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logic.LogicCallback;

/**
 * The app's HTTP entry. Every form ends in {@link #send}: the tag "sign" adds sign = MD5 of the
 * params, "validate" adds validate = URLUtil.getValidate(url, params); the URL goes through the
 * server setting; the answer reaches the callback on the main thread. An answer with code 8888
 * (login expired) logs the user out through the application's LogicCallback and reaches the
 * callback as onFailure(8888, message, error).
 */
public class ETCPHttpUtils {
    /**
     * OKHttpRequest.buildRequest compares against "POST" only: POST sends the params as a form
     * body, while GET and DELETE append them to the query string.
     */
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String DELETE = "DELETE";
    /**
     * send compares the tag with equals, so a null tag or any other value sends the params without
     * a signature.
     */
    public static final String TAG_SIGN = "sign";
    public static final String TAG_VALIDATE = "validate";
    /**
     * This is checked only in bodies of 2xx answers that parse as a BaseEntity. Any other non-zero
     * code still reaches onSuccess with the raw body.
     */
    public static final int CODE_LOGIN_EXPIRED = 8888;

    /**
     * Created on first use by binaryClient() and shared by all three binary download methods.
     */
    private static AsyncHttpClient binaryClient;

    public static void send(final Context context, String method, String url, Map<String, String> params,
                            String tag, final HttpCallback callback) {
        // The params are copied so the caller's map is never changed, and a null map becomes an
        // empty one. A LinkedHashMap keeps the caller's iteration order, which the validate join
        // and the form or query order follow.
        LinkedHashMap<String, String> p = params == null ? new LinkedHashMap<String, String>()
                : new LinkedHashMap<String, String>(params);
        // The signature is computed over the copy before its own key is added. For example, {a=1}
        // becomes {a=1, sign=MD5Utils.sign({a=1})}, with sign placed last.
        if (TAG_SIGN.equals(tag)) {
            p.put("sign", MD5Utils.sign(p));
        } else if (TAG_VALIDATE.equals(tag)) {
            p.put("validate", URLUtil.getValidate(url, p));
        }
        // If building or enqueueing throws, OKHttpRequest.enqueue reports it to the handler's
        // call-less onFailure. SyncHttpResponseHandler then delivers it here as code 0 on the main
        // thread.
        OKHttpRequest.newBuilder().url(url).method(method).params(p).build().enqueue(new SyncHttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                // This runs on the main thread. A body that is empty, or is not a JSON object,
                // gives null and falls through to onSuccess. A JSON object without a code field
                // reads as 0.
                BaseEntity entity = parse(result);
                if (entity != null && entity.getCode() == CODE_LOGIN_EXPIRED) {
                    LogicCallback session = EtcpBaseApplication.getSession();
                    // With no session registered, nobody is logged out, but the callback still
                    // receives the failure.
                    if (session != null) {
                        // The context-less overloads pass null, so the application context is used
                        // instead.
                        session.onLoginExpired(context != null ? context : EtcpBaseApplication.appContext, entity.getMessage());
                    }
                    // The result is the server's message rather than the body; the exception
                    // exists only to carry that message.
                    if (callback != null) callback.onFailure(CODE_LOGIN_EXPIRED, entity.getMessage(), new IllegalStateException(entity.getMessage()));
                    // Returning here keeps onSuccess from running for an expired login.
                    return;
                }
                // The callback receives the raw body, not the parsed entity, so callers parse it
                // again.
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, Object result, Throwable ex) {
                // The code is 0 for a transport failure; otherwise it is the HTTP status, with the
                // body as the result.
                if (callback != null) callback.onFailure(code, result, ex);
            }
        });
    }

    /**
     * A new Gson is made on each call. Any parse exception gives null, which send treats as "not
     * expired".
     */
    private static BaseEntity parse(String result) {
        try {
            return new Gson().fromJson(result, BaseEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A POST with no tag, so the params go unsigned.
     */
    public static void request(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    public static void request(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    /**
     * With no params, the POST carries an empty form body.
     */
    public static void request(Context context, String url, HttpCallback callback) {
        send(context, POST, url, null, null, callback);
    }

    /**
     * With no context, the login-expired path falls back to the application context.
     */
    public static void request(String url, Map<String, String> params, HttpCallback callback) {
        send(null, POST, url, params, null, callback);
    }

    public static void requestWithTag(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void requestWithMode(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    /**
     * The tag is forwarded unchanged: "sign" adds sign, "validate" adds validate, and any other
     * value adds nothing.
     */
    public static void requestWithSign(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    /**
     * As with requestWithSign, the signature kind comes from the tag, not from the method name.
     */
    public static void requestWithValidate(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void sendTaggedRequest(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void sendRequest(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    public static void sendRequest(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void requestWithParams(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    public static void requestWithContext(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    /**
     * The activity becomes the context handed to onLoginExpired when the login has expired.
     */
    public static void requestFromActivity(Activity activity, String url, Map<String, String> params, HttpCallback callback) {
        send(activity, POST, url, params, null, callback);
    }

    public static void submitRequest(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    /**
     * Only the string params are sent, as a form POST, exactly as in post.
     */
    public static void upload(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    /**
     * handler is used unchecked, so it must not be null. An expired login reaches it as
     * onFailure(8888, message, error).
     */
    public static void doPost(Context context, String url, Map<String, String> params, final IAsyncHttpResponseHandler handler) {
        send(context, POST, url, params, null, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                handler.onSuccess(result);
            }

            @Override
            public void onFailure(int code, Object result, Throwable ex) {
                handler.onFailure(code, result, ex);
            }
        });
    }

    public static void post(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    public static void post(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void post(String url, Map<String, String> params, HttpCallback callback) {
        send(null, POST, url, params, null, callback);
    }

    public static void postWithTag(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void postWithSign(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, POST, url, params, tag, callback);
    }

    public static void postRequest(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    public static void requestPost(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, POST, url, params, null, callback);
    }

    public static void postWithoutContext(String url, Map<String, String> params, HttpCallback callback) {
        send(null, POST, url, params, null, callback);
    }

    /**
     * A GET sends its params, including any added sign or validate, in the query string.
     */
    public static void get(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, GET, url, params, null, callback);
    }

    public static void get(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, GET, url, params, tag, callback);
    }

    public static void get(String url, Map<String, String> params, HttpCallback callback) {
        send(null, GET, url, params, null, callback);
    }

    public static void getWithTag(Context context, String url, Map<String, String> params, HttpCallback callback, String tag) {
        send(context, GET, url, params, tag, callback);
    }

    public static void getRequest(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, GET, url, params, null, callback);
    }

    public static void requestGet(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, GET, url, params, null, callback);
    }

    public static void getWithoutContext(String url, Map<String, String> params, HttpCallback callback) {
        send(null, GET, url, params, null, callback);
    }

    /**
     * A DELETE carries its params in the query string and has no body.
     */
    public static void delete(Context context, String url, Map<String, String> params, HttpCallback callback) {
        send(context, DELETE, url, params, null, callback);
    }

    /**
     * Acts on OKHttpManager.getInstance(), the same manager every OKHttpRequest takes its client
     * from, so the change is not limited to one request.
     */
    public static void setTimeout(long millis) {
        OKHttpManager.getInstance().setTimeout(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Also goes to the shared manager rather than to one request.
     */
    public static void resetTimeout() {
        OKHttpManager.getInstance().resetClient();
    }

    /**
     * Downloads into the handler's file from byte {@code start} on (a Range request), so an
     * interrupted download continues where the file ends.
     */
    public static void downloadFile(Activity activity, String url, long start, Map<String, String> params,
                                    ProgressHttpResponseHandler handler) {
        // With start = 1024 the header reads "Range: bytes=1024-", which asks for everything from
        // that byte on.
        try {
            OKHttpDownloadRequest.newBuilder2().url(url).params(params)
                    .addHeader("Range", "bytes=" + start + "-").build().download(handler);
        } catch (Exception e) {
            // Any exception while building or starting the download goes to the handler's
            // call-less onFailure, with a null Call.
            handler.onFailure(null, e);
        }
    }

    /**
     * Synchronized so that two first calls at the same moment cannot create two clients.
     */
    private static synchronized AsyncHttpClient binaryClient() {
        if (binaryClient == null) {
            binaryClient = new AsyncHttpClient();
        }
        return binaryClient;
    }

    public static void download(String url, BinaryHttpResponseHandler handler) {
        // The URL is rewritten here because this path skips OKHttpRequest. No params, signature or
        // login-expired check apply.
        binaryClient().get(ServerSetting.apply(url), handler);
    }

    /**
     * Same request as download.
     */
    public static void downloadImageFile(String url, BinaryHttpResponseHandler handler) {
        binaryClient().get(ServerSetting.apply(url), handler);
    }

    /**
     * Same request as download.
     */
    public static void getBinary(String url, BinaryHttpResponseHandler handler) {
        binaryClient().get(ServerSetting.apply(url), handler);
    }
}
