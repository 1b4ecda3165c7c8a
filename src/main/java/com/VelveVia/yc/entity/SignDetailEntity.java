/*
 * Response whose data has one isSign value, held as a string rather than a boolean, so readers
 * must compare its text.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class SignDetailEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String isSign;
        public String getIsSign() { return isSign; }
        public void setIsSign(String isSign) { this.isSign = isSign; }
    }
}
