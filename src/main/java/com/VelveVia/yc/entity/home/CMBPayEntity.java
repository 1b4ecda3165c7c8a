/*
 * Carries five string values, CMBJumpUrl, appid, h5Url, method and requestData, with a plain
 * getter and setter each, on top of what BaseEntity holds.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

public class CMBPayEntity extends BaseEntity {
    private String CMBJumpUrl;
    private String appid;
    private String h5Url;
    private String method;
    private String requestData;

    public String getAppid() {
        // Only appid is null-guarded: it reads as "" when unset or set to null, while the other
        // four getters can return null.
        return appid == null ? "" : appid;
    }

    public String getCMBJumpUrl() {
        return CMBJumpUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getMethod() {
        return method;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCMBJumpUrl(String CMBJumpUrl) {
        this.CMBJumpUrl = CMBJumpUrl;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }
}
