package com.VelveVia.yc.funMap.okhttp;

/**
 * A gateway answer: code 0 means success and data holds the result; otherwise message says why.
 * scroll is the cursor of the next page for paged lists.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;
    private String scroll;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getScroll() {
        return scroll;
    }
}
