/*
 * Splits OkHttp responses by status: 2xx codes go to onResponsed, and other codes become a failure
 * carrying the HTTP reason phrase.
 */
package com.lorrodex.base.network.okhttp.response;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AsyncHttpResponseHandler implements ResponseCallback {
    public abstract void onResponsed(Response response);

    public abstract void onError(Throwable throwable);

    @Override
    public void onResponse(Call call, Response response) {
        boolean flag = response.isSuccessful();
        if (flag) {
            onResponsed(response);
        } else {
            // Closes the unread body, since onResponsed, which would consume it, is not called.
            response.close();
            onFailure(call, new Exception(response.message()));
        }
    }

}
