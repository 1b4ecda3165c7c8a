package com.lorrodex.base.network.okhttp.response;

import android.os.Handler;
import android.os.Looper;

import com.lorrodex.base.api.RequestCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the whole body as a string on OkHttp's thread and hands the result to the main thread:
 * 2xx as onSuccess(body), anything else as onFailure(status, body, error). A transport failure
 * arrives with status 0.
 */
public abstract class SyncHttpResponseHandler implements ResponseCallback, RequestCallback {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final int status = response.code();
        final boolean ok = response.isSuccessful();
        final String message = response.message();
        final String body;
        try {
            body = response.body() == null ? null : response.body().string();
        } finally {
            response.close();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    onSuccess(body);
                } else {
                    onFailure(status, body, new IOException(status + " " + message));
                }
            }
        });
    }

    @Override
    public void onFailure(Call call, final Exception exception) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(0, exception.getMessage(), exception);
            }
        });
    }
}
