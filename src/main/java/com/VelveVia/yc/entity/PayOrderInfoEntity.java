/*
 * Wraps an order lookup response as a numeric code, a message and a static DataBean payload.
 * DataBean is a flat record of strings plus one boolean, bindAlipay, so amounts, times and flags
 * all stay as text. The isOnline field has two getter names and two setter names, and all four
 * read or write the same value.
 */
package com.VelveVia.yc.entity;

/**
 * 获取停车订单
 */
public class PayOrderInfoEntity {

    /**
     * Keeps the int default 0 until set.
     */
    private int code;
    /**
     * Null until setData runs.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without a PayOrderInfoEntity.
     */
    public static class DataBean {

        private String account;
        /**
         * The only boolean field; bindAlipayText is a separate string and is not derived from it.
         */
        private boolean bindAlipay;
        private String bindAlipayText;
        private String couponNum;
        private String defaultCouponCode;
        private String defaultCouponValue;
        private String entranceTime;
        private String hasDiscounted;
        /**
         * hasDiscounted, hasPaid and needPay are independent strings; no method here computes one
         * from receivableFee, vipCardFee or the others.
         */
        private String hasPaid;
        /**
         * Read by both getIsOnline and isOnline(), written by both setIsOnline and setOnline; a
         * value stored through either setter shows through both getters.
         */
        private String isOnline;
        private String isOnlineText;
        private String needPay;
        private String parkCoupon;
        private String parkName;
        private String payways;
        private String plateNumber;
        private String receivableFee;
        private String stayTime;
        private String vipCardFee;

        public String getAccount() {
            return account;
        }

        public String getBindAlipayText() {
            return bindAlipayText;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getDefaultCouponCode() {
            return defaultCouponCode;
        }

        public String getDefaultCouponValue() {
            return defaultCouponValue;
        }

        public String getEntranceTime() {
            return entranceTime;
        }

        public String getHasDiscounted() {
            return hasDiscounted;
        }

        public String getHasPaid() {
            return hasPaid;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public String getIsOnlineText() {
            return isOnlineText;
        }

        public String getNeedPay() {
            return needPay;
        }

        public String getParkCoupon() {
            return parkCoupon;
        }

        public String getParkName() {
            return parkName;
        }

        public String getPayways() {
            return payways;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getReceivableFee() {
            return receivableFee;
        }

        public String getStayTime() {
            return stayTime;
        }

        public String getVipCardFee() {
            return vipCardFee;
        }

        /**
         * Reads false until setBindAlipay runs.
         */
        public boolean isBindAlipay() {
            return bindAlipay;
        }

        /**
         * Returns a String despite the is-prefix, the same field getIsOnline returns.
         */
        public String isOnline() {
            return isOnline;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setBindAlipay(boolean bindAlipay) {
            this.bindAlipay = bindAlipay;
        }

        public void setBindAlipayText(String bindAlipayText) {
            this.bindAlipayText = bindAlipayText;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public void setDefaultCouponCode(String defaultCouponCode) {
            this.defaultCouponCode = defaultCouponCode;
        }

        public void setDefaultCouponValue(String defaultCouponValue) {
            this.defaultCouponValue = defaultCouponValue;
        }

        public void setEntranceTime(String entranceTime) {
            this.entranceTime = entranceTime;
        }

        public void setHasDiscounted(String hasDiscounted) {
            this.hasDiscounted = hasDiscounted;
        }

        public void setHasPaid(String hasPaid) {
            this.hasPaid = hasPaid;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsOnlineText(String isOnlineText) {
            this.isOnlineText = isOnlineText;
        }

        public void setNeedPay(String needPay) {
            this.needPay = needPay;
        }

        /**
         * Writes the same field as setIsOnline; the last call of either wins.
         */
        public void setOnline(String online) {
            isOnline = online;
        }

        public void setParkCoupon(String parkCoupon) {
            this.parkCoupon = parkCoupon;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setPayways(String payways) {
            this.payways = payways;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setReceivableFee(String receivableFee) {
            this.receivableFee = receivableFee;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        public void setVipCardFee(String vipCardFee) {
            this.vipCardFee = vipCardFee;
        }
    }
}
