/*
 * Callback pair the manager forwards OkHttp results to: a failure carrying any Exception, or a
 * response whose handling may throw IOException.
 */
package com.lorrodex.base.network.okhttp.response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface ResponseCallback {
    public abstract void onFailure(Call call, Exception exception);

    public abstract void onResponse(Call call, Response response) throws IOException;
}
