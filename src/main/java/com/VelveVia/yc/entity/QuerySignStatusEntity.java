/*
 * Response with a sign status and its text under data, both strings with setters. The status is
 * not a boolean, so readers compare its value, and signText can be shown as given.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class QuerySignStatusEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String signStatus;
        public String getSignStatus() { return signStatus; }
        public void setSignStatus(String signStatus) { this.signStatus = signStatus; }
        private String signText;
        public String getSignText() { return signText; }
        public void setSignText(String signText) { this.signText = signText; }
    }
}
