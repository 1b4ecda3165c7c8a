/*
 * Response for a wallet summary: coupon count and default pay way as strings, a recharge flag, and
 * three ItemBean entries named account, card and integral. Each ItemBean pairs content text with a
 * url.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class MyWalletEntity extends BaseEntity {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean {
        private String couponNum;
        public String getCouponNum() { return couponNum; }
        public void setCouponNum(String couponNum) { this.couponNum = couponNum; }
        private String defaultPayWay;
        public String getDefaultPayWay() { return defaultPayWay; }
        public void setDefaultPayWay(String defaultPayWay) { this.defaultPayWay = defaultPayWay; }
        /**
         * enableRecharge is a primitive boolean, so an unset value reads as false.
         */
        private boolean enableRecharge;
        public boolean isEnableRecharge() { return enableRecharge; }
        public void setEnableRecharge(boolean enableRecharge) { this.enableRecharge = enableRecharge; }
        private ItemBean account;
        public ItemBean getAccount() { return account; }
        public void setAccount(ItemBean account) { this.account = account; }
        private ItemBean card;
        public ItemBean getCard() { return card; }
        public void setCard(ItemBean card) { this.card = card; }
        private ItemBean integral;
        public ItemBean getIntegral() { return integral; }
        public void setIntegral(ItemBean integral) { this.integral = integral; }
        /**
         * account, card and integral share this one type; a null entry must be checked before
         * content or url is read.
         */
        public static class ItemBean {
            private String content;
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            private String url;
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
