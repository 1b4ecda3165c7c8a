/*
 * Holds a payment order response: the BaseEntity part plus one OrderDetialInfos payload. That
 * payload extends WxPrePayBaseEntity and adds a device id, an NFC id, a banding flag and two order
 * records, ali and wx, of the same OrderDetialInfo shape. Both nested classes are inner,
 * non-static classes, so each instance is tied to an instance of the class around it.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

/**
 * 停车礼券支付
 */
public class PayOrderEntity extends BaseEntity {

    /**
     * Null until setData runs; getData creates no default.
     */
    private OrderDetialInfos data;

    public OrderDetialInfos getData() {
        return data;
    }

    public void setData(OrderDetialInfos data) {
        this.data = data;
    }

    /**
     * Extends WxPrePayBaseEntity, so whatever that base declares comes along with the fields
     * listed here. Being an inner class, Java code creates it as entity.new OrderDetialInfos().
     */
    public class OrderDetialInfos extends WxPrePayBaseEntity {
        private String deviceId;
        private String nfcId;
        /**
         * ali and wx share one record type; each is null until set, independently of the other.
         */
        private OrderDetialInfo ali;
        private OrderDetialInfo wx;
        /**
         * A plain boolean, so it reads false until set.
         */
        private boolean banding;

        public OrderDetialInfo getAli() {
            return ali;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getNfcId() {
            return nfcId;
        }

        public OrderDetialInfo getWx() {
            return wx;
        }

        public boolean isBanding() {
            return banding;
        }

        public void setAli(OrderDetialInfo ali) {
            this.ali = ali;
        }

        public void setBanding(boolean banding) {
            this.banding = banding;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setNfcId(String nfcId) {
            this.nfcId = nfcId;
        }

        public void setWx(OrderDetialInfo wx) {
            this.wx = wx;
        }

        /**
         * Inner class of OrderDetialInfos, so Java code creates it as infos.new OrderDetialInfo().
         * Every field, fees and times included, is a string, so any arithmetic or date handling is
         * left to callers.
         */
        public class OrderDetialInfo  {
            private String chargeStandard;
            private String couponCode;
            private String couponName;
            private String couponValue;
            private String createAt;
            private String exitAt;
            /**
             * fee and payFee are separate strings; nothing here derives one from the other or from
             * couponValue.
             */
            private String fee;
            private String orderNo;
            /**
             * orderid is a separate field from orderNo, with its own accessors.
             */
            private String orderid;
            private String park;
            private String parkid;
            private String payFee;
            private String stayTime;

            public String getChargeStandard() {
                return chargeStandard;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponValue() {
                return couponValue;
            }

            public String getCreateAt() {
                return createAt;
            }

            public String getExitAt() {
                return exitAt;
            }

            public String getFee() {
                return fee;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getPark() {
                return park;
            }

            public String getParkid() {
                return parkid;
            }

            public String getPayFee() {
                return payFee;
            }

            public String getStayTime() {
                return stayTime;
            }

            public void setChargeStandard(String chargeStandard) {
                this.chargeStandard = chargeStandard;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponValue(String couponValue) {
                this.couponValue = couponValue;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public void setExitAt(String exitAt) {
                this.exitAt = exitAt;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setPark(String park) {
                this.park = park;
            }

            public void setParkid(String parkid) {
                this.parkid = parkid;
            }

            public void setPayFee(String payFee) {
                this.payFee = payFee;
            }

            public void setStayTime(String stayTime) {
                this.stayTime = stayTime;
            }
        }
    }
}
