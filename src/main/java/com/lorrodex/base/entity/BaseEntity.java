/*
 * Holds the code and message that Gson reads from an API answer; ETCPHttpUtils checks the code for
 * login expiry, and isSuccess accepts only 0.
 */
package com.lorrodex.base.entity;

import java.io.Serializable;

/**
 * The answer of the app's API: code (0 is success), message.
 */
public class BaseEntity implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
