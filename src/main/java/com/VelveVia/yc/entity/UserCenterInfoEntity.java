/*
 * Response whose data holds a nested useCenter with a headImg string, plus a carAmount string.
 * There are no setters, so both the nested object and its field may be null.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class UserCenterInfoEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public static class DataEntity {
        private UseCenterEntity useCenter;
        public UseCenterEntity getUseCenter() { return useCenter; }
        private String carAmount;
        public String getCarAmount() { return carAmount; }
        public static class UseCenterEntity {
            private String headImg;
            public String getHeadImg() { return headImg; }
        }
    }
}
