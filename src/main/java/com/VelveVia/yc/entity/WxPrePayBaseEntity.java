/*
 * Holds six string fields, each with a plain getter and setter and no logic.
 * UserServiceCardPaymentEntity.DataEntity extends it to reuse them.
 */
package com.VelveVia.yc.entity;

public class WxPrePayBaseEntity {
    private String appid;
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    private String noncestr;
    public String getNoncestr() { return noncestr; }
    public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
    private String partnerid;
    public String getPartnerid() { return partnerid; }
    public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
    private String prepayid;
    public String getPrepayid() { return prepayid; }
    public void setPrepayid(String prepayid) { this.prepayid = prepayid; }
    /**
     * Stored as given; nothing here computes or checks it.
     */
    private String sign;
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    /**
     * Kept as a string like the other fields, so no numeric parsing happens here.
     */
    private String timestamp;
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
