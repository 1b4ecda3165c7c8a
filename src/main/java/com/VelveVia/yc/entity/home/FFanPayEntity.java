/*
 * Carries eight string values, appid, billOrderNo, channelType, merchantId, merchantcode,
 * orderAmount, orderStatus and outtradeNo, alongside what BaseEntity holds. Each has a plain
 * getter and setter.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

public class FFanPayEntity extends BaseEntity {
    private String appid;
    private String billOrderNo;
    private String channelType;
    private String merchantId;
    private String merchantcode;
    /**
     * orderAmount and orderStatus are strings, so an amount stays unparsed text and callers must
     * match a status by string comparison, not as a number.
     */
    private String orderAmount;
    private String orderStatus;
    private String outtradeNo;

    /**
     * No getter here maps null to "", so each one returns null until its setter is called with a
     * value.
     */
    public String getAppid() {
        return appid;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantcode() {
        return merchantcode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOuttradeNo() {
        return outtradeNo;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBillOrderNo(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantcode(String merchantcode) {
        this.merchantcode = merchantcode;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOuttradeNo(String outtradeNo) {
        this.outtradeNo = outtradeNo;
    }
}
