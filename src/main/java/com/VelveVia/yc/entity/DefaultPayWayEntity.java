/*
 * Response whose data carries one string, defaultPayWay, with setters so it can be changed in
 * place; this class does not fix which values it may take.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class DefaultPayWayEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String defaultPayWay;
        public String getDefaultPayWay() { return defaultPayWay; }
        public void setDefaultPayWay(String defaultPayWay) { this.defaultPayWay = defaultPayWay; }
    }
}
