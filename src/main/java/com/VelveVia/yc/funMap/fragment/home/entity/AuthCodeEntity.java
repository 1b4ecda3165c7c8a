/*
 * Response whose nested data carries one picture URL string. Data stays null until set, so callers
 * check it before reading the URL.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;

public class AuthCodeEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String picAuthUrl;
        public String getPicAuthUrl() { return picAuthUrl; }
        public void setPicAuthUrl(String picAuthUrl) { this.picAuthUrl = picAuthUrl; }
    }
}
