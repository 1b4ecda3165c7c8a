/*
 * Response whose data extends WxPrePayBaseEntity and adds an alipayJson string beside the fields
 * that base class holds.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class MixedPayEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public static class DataEntity extends WxPrePayBaseEntity {
        private String alipayJson;
        public String getAlipayJson() { return alipayJson; }
    }
}
