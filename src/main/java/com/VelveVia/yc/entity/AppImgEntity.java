/*
 * Holds image lists grouped as adImg, bannerImg and sdkImgs, each a list of ImageEntity records
 * with string fields only. There are no setters or constructors, so every getter can return null
 * unless the fields are filled from outside the class.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.io.Serializable;
import java.util.ArrayList;

public class AppImgEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public static class DataEntity {
        private ArrayList<ImageEntity> adImg;
        public ArrayList<ImageEntity> getAdImg() { return adImg; }
        private ArrayList<ImageEntity> bannerImg;
        public ArrayList<ImageEntity> getBannerImg() { return bannerImg; }
        private ArrayList<ImageEntity> sdkImgs;
        public ArrayList<ImageEntity> getSdkImgs() { return sdkImgs; }
    }
    /**
     * Serializable, so a single entry can be passed whole, for example in a Bundle; the times,
     * seconds and mustShow are kept as strings and must be parsed by the reader.
     */
    public static class ImageEntity implements Serializable {
        private String id;
        public String getId() { return id; }
        private String imgUrl;
        public String getImgUrl() { return imgUrl; }
        private String actionUrl;
        public String getActionUrl() { return actionUrl; }
        private String actionUrlType;
        public String getActionUrlType() { return actionUrlType; }
        private String beginTime;
        public String getBeginTime() { return beginTime; }
        private String endTime;
        public String getEndTime() { return endTime; }
        private String lastSeconds;
        public String getLastSeconds() { return lastSeconds; }
        private String mustShow;
        public String getMustShow() { return mustShow; }
    }
}
