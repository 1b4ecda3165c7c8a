package com.VelveVia.yc.funMap.okhttp;

/**
 * Callbacks of one gateway request, all on the main thread: onStart, then exactly one of
 * onResponse(result) (code 0), onResponse(code, message) (any other code), onFailure (transport or
 * parse error) or onErrorNetwork (offline, nothing sent), then onFinish. T is the type the answer
 * is parsed into, e.g. HttpResult&lt;List&lt;ParkingInfo&gt;&gt;.
 */
public abstract class ResultCallback<T> {
    public void onStart() {
    }

    public abstract void onResponse(T result);

    public void onResponse(int errorCode, String errorMessage) {
    }

    public void onFailure(Exception e) {
    }

    public void onErrorNetwork() {
    }

    public void onFinish() {
    }
}
