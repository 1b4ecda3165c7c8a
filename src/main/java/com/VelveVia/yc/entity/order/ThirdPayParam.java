/*
 * Four string properties, openId, productName, returnUrl and clientIp, each null until set and
 * returned unchanged, with no format check on the URL or the IP address.
 */
package com.VelveVia.yc.entity.order;

/**
 * 第三方支付参数
 */
public class ThirdPayParam {
    private String openId;
    private String productName;
    private String returnUrl;
    /**
     * Stored as plain text; since nothing parses it, an IPv4 or IPv6 form is equally accepted.
     */
    private String clientIp;

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
