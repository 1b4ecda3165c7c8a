/*
 * Holds an order payment-status reply. Its data object carries fee amounts, display texts and
 * switches as strings, plus two PayInfoItem lists for discounts and payments. Callers read
 * getData() and then use either the getters, several of which turn null into an empty string, or
 * the three boolean helpers that interpret the switch strings. canShareCoupon and isFirstPay
 * compare their field directly and so need it set, while isHidden goes through getFreeSwitch and
 * copes with null. Code and message are inherited from BaseEntity and are not overridden here.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

/**
 * 订单状态
 */

public class OrderPayStatusEntity extends BaseEntity {
    /**
     * 	{"code":0,"data":{"payStatus":"0","tradeStatus":"6","parkName":"测试泊车用户停车场","receivableFee":2,"parkingFee":2,"freeExitText":"已获泊车用户","freeSwitch":"1","shareCoupon":"1","id":"84279621","discounts":[{"name":"优惠券金额","value":2,"unit":"元"}],"serviceFee":"","payments":[{"name":"待支付","value":0,"unit":"元"}],"integrals":"优惠积分","actualFee":0},"message":"ok"}
     * 	{"code":0,"data":{"payStatus":"0","tradeStatus":"6","parkName":"测试泊车用户停车场","receivableFee":2,"freeExitText":"已获安全车酷","freeSwitch":"1","shareCoupon":"1","id":31806744,"discounts":[{"name":"优惠券金额","value":2,"unit":"元"}],"serviceFee":"悬停距离超过5米收取100元","serviceFee_url":"","payments":[{"name":"待支付","value":0,"unit":"元"}],"integrals":"积分优惠","actualFee":0},"message":"ok"}
     */

    private DataEntity data;

    /**
     * Returns null when no data was set; every helper below has to be reached through a non-null
     * result.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The amounts are kept as text, so any arithmetic on them needs parsing first. The sample also
     * lists payStatus, id and integrals, which have no field in this class.
     */
    public static class DataEntity {
        /**
         * payStatus : 0
         * tradeStatus : 6
         * parkName : 测试泊车用户停车场
         * receivableFee : 2.0
         * parkingFee : 2.0
         * freeExitText : 已获泊车用户
         * freeSwitch : 1
         * shareCoupon : 1
         * id : 84279621
         * discounts : [{"name":"优惠券金额","value":2,"unit":"元"}]
         * serviceFee :
         * payments : [{"name":"待支付","value":0,"unit":"元"}]
         * integrals : 优惠积分
         * actualFee : 0.0
         */

        private String actualFee;
        private String discountedAmount; //支付后优惠金额
        private String firstPay;    //首次免密码支付开关，1为开启
        private String freeExitText;
        private String freeSwitch;
        private String integralTextIncrement; //增益多少积分(减免)
        private String integralTextTotal; // 累计增益多少积分(减免)
        private String parkName;
        private String parkingFee;
        private String receivableFee;
        private String serviceFee;  //服务费
        private String serviceFeeIcon; //服务费解释图片
        private String serviceFeeUrl; //服务费解释网页
        private String shareCoupon; //分享开关
        private String tradeStatus;
        /**
         * Both lists stay null when unset; there is no empty default.
         */
        private List<PayInfoItem> discounts;
        private List<PayInfoItem> payments;

        /**
         * True only for "1" (letter case does not matter for a digit). shareCoupon is read
         * directly, so a null value throws NullPointerException, unlike the null-safe getters.
         */
        public boolean canShareCoupon() {
            return shareCoupon.equalsIgnoreCase("1");
        }

        public String getActualFee() {
            return actualFee;
        }

        public String getDiscountedAmount() {
            // This getter, like the others with the same fallback, turns null into an empty string
            // so the result can be shown without a null check. getActualFee, getFreeExitText and
            // getTradeStatus, among others, have no fallback and can still return null.
            return discountedAmount == null ? "" : discountedAmount;
        }

        public List<PayInfoItem> getDiscounts() {
            return discounts;
        }

        public String getFirstPay() {
            return firstPay;
        }

        public String getFreeExitText() {
            return freeExitText;
        }

        public String getFreeSwitch() {
            return freeSwitch == null ? "" : freeSwitch;
        }

        public String getIntegralTextIncrement() {
            return integralTextIncrement;
        }

        public String getIntegralTextTotal() {
            return integralTextTotal;
        }

        public String getParkName() {
            return parkName == null ? "" : parkName;
        }

        public String getParkingFee() {
            return parkingFee == null ? "" : parkingFee;
        }

        public List<PayInfoItem> getPayments() {
            return payments;
        }

        public String getReceivableFee() {
            return receivableFee == null ? "" : receivableFee;
        }

        public String getServiceFee() {
            return serviceFee == null ? "" : serviceFee;
        }

        public String getServiceFeeIcon() {
            return serviceFeeIcon == null ? "" : serviceFeeIcon;
        }

        public String getServiceFeeUrl() {
            return serviceFeeUrl == null ? "" : serviceFeeUrl;
        }

        public String getShareCoupon() {
            return shareCoupon;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        /**
         * Same rule as canShareCoupon: true only for "1", and a null firstPay throws
         * NullPointerException.
         */
        public boolean isFirstPay() {
            return firstPay.equalsIgnoreCase("1");
        }

        /**
         * Worked cases: freeSwitch "0" gives true; null becomes "" through getFreeSwitch and also
         * gives true; "1" gives false, as does any other non-empty value.
         */
        public boolean isHidden() {
            return getFreeSwitch().equalsIgnoreCase("0") || getFreeSwitch().equalsIgnoreCase("");
        }

        public void setActualFee(String actualFee) {
            this.actualFee = actualFee;
        }

        public void setDiscountedAmount(String discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public void setDiscounts(List<PayInfoItem> discounts) {
            this.discounts = discounts;
        }

        /**
         * A null firstPay makes isFirstPay throw; any string other than "1" makes it return false.
         */
        public void setFirstPay(String firstPay) {
            this.firstPay = firstPay;
        }

        public void setFreeExitText(String freeExitText) {
            this.freeExitText = freeExitText;
        }

        /**
         * Accepts null; isHidden then treats the switch as off and returns true.
         */
        public void setFreeSwitch(String freeSwitch) {
            this.freeSwitch = freeSwitch;
        }

        public void setIntegralTextIncrement(String integralTextIncrement) {
            this.integralTextIncrement = integralTextIncrement;
        }

        public void setIntegralTextTotal(String integralTextTotal) {
            this.integralTextTotal = integralTextTotal;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setParkingFee(String parkingFee) {
            this.parkingFee = parkingFee;
        }

        public void setPayments(List<PayInfoItem> payments) {
            this.payments = payments;
        }

        public void setReceivableFee(String receivableFee) {
            this.receivableFee = receivableFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setServiceFeeIcon(String serviceFeeIcon) {
            this.serviceFeeIcon = serviceFeeIcon;
        }

        public void setServiceFeeUrl(String serviceFeeUrl) {
            this.serviceFeeUrl = serviceFeeUrl;
        }

        /**
         * Setting null here makes a later canShareCoupon call throw, while any string other than
         * "1" makes it return false.
         */
        public void setShareCoupon(String shareCoupon) {
            this.shareCoupon = shareCoupon;
        }

        /**
         * tradeStatus has no helper; it is stored and returned exactly as given.
         */
        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }


}
