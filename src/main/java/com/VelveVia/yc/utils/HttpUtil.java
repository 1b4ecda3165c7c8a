/*
 * Sends GET requests through one static client with a 15 second timeout. Each caller's handler is
 * wrapped in a relay that forwards every callback. A relay stays in pending from the moment it is
 * enqueued until its onFinish, where it removes itself before passing onFinish on.
 */
package com.VelveVia.yc.utils;

import com.lorrodex.base.config.ServerSetting;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The older screens' GET requests (CommonInterface.ashx?connector=...), on one shared client.
 */
public class HttpUtil {
    private static final AsyncHttpClient client = new AsyncHttpClient();
    /** Answers on their way: the client holds a handler only weakly until its answer reaches the main thread. */
    private static final Set<AsyncHttpResponseHandler> pending = Collections.synchronizedSet(new HashSet<>());

    static {
        // setTimeout takes milliseconds, so 15 * 1000 is 15 seconds.
        client.setTimeout(15 * 1000);
    }

    public static void get(String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        AsyncHttpResponseHandler relay = new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                handler.onSuccess(status, headers, body);
            }

            @Override
            public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                handler.onFailure(status, headers, body, error);
            }

            @Override
            public void onFinish() {
                // Removal happens before the caller's onFinish, so an exception thrown there
                // cannot leave the relay in the set.
                pending.remove(this);
                handler.onFinish();
            }
        };
        // The relay is added before client.get, so it is held before any callback can arrive.
        pending.add(relay);
        client.get(ServerSetting.apply(url), params, relay);
    }
}
