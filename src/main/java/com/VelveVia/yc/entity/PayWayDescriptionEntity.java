/*
 * Response with one description for each of three pay ways, wechat, alipay and alipayExpress, each
 * giving a title, a note and explains text. Any of the three may be null, so each must be checked
 * before use.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class PayWayDescriptionEntity extends BaseEntity {
    private PayWayDescriptions data;
    public PayWayDescriptions getData() { return data; }
    public static class PayWayDescriptions {
        private PayWayDescription wechat;
        public PayWayDescription getWechat() { return wechat; }
        private PayWayDescription alipay;
        public PayWayDescription getAlipay() { return alipay; }
        private PayWayDescription alipayExpress;
        public PayWayDescription getAlipayExpress() { return alipayExpress; }
        public static class PayWayDescription {
            private String title;
            public String getTitle() { return title; }
            private String note;
            public String getNote() { return note; }
            private String explains;
            public String getExplains() { return explains; }
        }
    }
}
