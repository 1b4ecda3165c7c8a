/*
 * Holds a response as a numeric code, a message and a DataEntity payload. DataEntity groups an
 * AliPayEntity, a CreditEntity and a text count that getCarNotAutoPayNumber turns into an int. The
 * nested classes are static, so each can be created on its own.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.util.StringUtil;

public class PayInfo {

    private int code;
    private DataEntity data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {

        private AliPayEntity aliPay;
        /**
         * Kept as text; getCarNotAutoPayNumber gives its int value.
         */
        private String carNotAutoPayAmount;
        private CreditEntity credit;

        public AliPayEntity getAliPay() {
            return aliPay;
        }

        public String getCarNotAutoPayAmount() {
            return carNotAutoPayAmount;
        }

        /**
         * Returns 0 when StringUtil.isInteger rejects the text, otherwise the Integer.parseInt
         * result, for example 5 for an accepted "5". A result of 0 therefore covers both a real
         * zero and text that was rejected.
         */
        public int getCarNotAutoPayNumber(){
            int number = 0;
            if(StringUtil.isInteger(carNotAutoPayAmount)){
                number = Integer.parseInt(carNotAutoPayAmount);
            }
            return number;
        }

        public CreditEntity getCredit() {
            return credit;
        }

        public void setAliPay(AliPayEntity aliPay) {
            this.aliPay = aliPay;
        }

        public void setCarNotAutoPayAmount(String carNotAutoPayAmount) {
            this.carNotAutoPayAmount = carNotAutoPayAmount;
        }

        public void setCredit(CreditEntity credit) {
            this.credit = credit;
        }

        public static class AliPayEntity {

            /**
             * alipayBindStatus is text kept beside the boolean bind; the two are set separately
             * and nothing here keeps them in step.
             */
            private String alipayBindStatus;
            private boolean bind;

            public String getAlipayBindStatus() {
                return alipayBindStatus;
            }

            public boolean isBind() {
                return bind;
            }

            public void setAlipayBindStatus(String alipayBindStatus) {
                this.alipayBindStatus = alipayBindStatus;
            }

            public void setBind(boolean bind) {
                this.bind = bind;
            }
        }

        public static class CreditEntity {

            private boolean bind;
            private String channel;

            public String getChannel() {
                return channel;
            }

            public boolean isBind() {
                return bind;
            }

            public void setBind(boolean bind) {
                this.bind = bind;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }
        }
    }
}
