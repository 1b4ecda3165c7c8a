/*
 * Response holding an offer's main title and sub title under data; neither has a setter, so both
 * may be null.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class CurrentOfferEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public static class DataEntity {
        private String mainTitle;
        public String getMainTitle() { return mainTitle; }
        private String subTitle;
        public String getSubTitle() { return subTitle; }
    }
}
