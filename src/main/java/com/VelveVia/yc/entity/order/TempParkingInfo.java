/*
 * Groups five string values, a coupon code, three amount fields and a record id, as plain
 * properties; each is null until set and is returned unchanged.
 */
package com.VelveVia.yc.entity.order;

public class TempParkingInfo {
    private String couponCode;
    /**
     * Amounts are text, so comparing maxAccountAmount with onlineComputeFee or
     * receivableParkAmount requires the caller to parse them; nothing here enforces any bound
     * between them.
     */
    private String maxAccountAmount;
    private String onlineComputeFee;
    private String receivableParkAmount;
    private String recordSynId;

    public String getCouponCode() {
        return couponCode;
    }

    public String getMaxAccountAmount() {
        return maxAccountAmount;
    }

    public String getOnlineComputeFee() {
        return onlineComputeFee;
    }

    public String getReceivableParkAmount() {
        return receivableParkAmount;
    }

    public String getRecordSynId() {
        return recordSynId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setMaxAccountAmount(String maxAccountAmount) {
        this.maxAccountAmount = maxAccountAmount;
    }

    public void setOnlineComputeFee(String onlineComputeFee) {
        this.onlineComputeFee = onlineComputeFee;
    }

    public void setReceivableParkAmount(String receivableParkAmount) {
        this.receivableParkAmount = receivableParkAmount;
    }

    public void setRecordSynId(String recordSynId) {
        this.recordSynId = recordSynId;
    }
}
