/*
 * Carries eleven string values as plain properties, with no validation, parsing or relation
 * enforced between them. All are null until set, and each getter returns the stored value
 * unchanged.
 */
package com.VelveVia.yc.entity.order;

public class PayParam {
    private String appid;
    private String noncestr;
    private String orderInfo;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    /**
     * sign is stored as given; nothing here computes or checks it against the other fields, so
     * changing any of them after setSign leaves the stored value as it was.
     */
    private String sign;
    /**
     * The field name starts with two capitals, so JavaBeans decapitalization keeps the property
     * name as CMBJumpUrl rather than cMBJumpUrl; the setter's parameter is lower-cased but still
     * writes this field.
     */
    private String CMBJumpUrl;

    private String method;
    private String h5Url;
    private String requestData;

    public String getAppid() {
        return appid;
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

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getRequestData() {
        return requestData;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCMBJumpUrl(String cmbJumpUrl) {
        this.CMBJumpUrl = cmbJumpUrl;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
