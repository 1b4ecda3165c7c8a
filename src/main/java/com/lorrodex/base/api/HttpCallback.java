package com.lorrodex.base.api;

/**
 * The answer of an HTTP request: the body on success, else the status (0 when the request failed
 * before an answer), the body or message, and the error.
 */
public interface HttpCallback {

    void onSuccess(String result);

    void onFailure(int code, Object result, Throwable ex);
}
