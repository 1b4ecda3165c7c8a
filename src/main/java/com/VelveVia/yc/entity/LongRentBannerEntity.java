/*
 * Response whose data holds a list of banner images, each with an image url, an action url, and
 * begin and end times. Every level has setters, so lists can be built or filtered in code.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class LongRentBannerEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private List<LongRentBannerImgEntity> longRentBannerImg;
        public List<LongRentBannerImgEntity> getLongRentBannerImg() { return longRentBannerImg; }
        public void setLongRentBannerImg(List<LongRentBannerImgEntity> longRentBannerImg) { this.longRentBannerImg = longRentBannerImg; }
        public static class LongRentBannerImgEntity {
            private String imgUrl;
            public String getImgUrl() { return imgUrl; }
            public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
            private String actionUrl;
            public String getActionUrl() { return actionUrl; }
            public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }
            /**
             * Begin and end times are strings with no format fixed here; any check of whether a
             * banner is current must parse them first.
             */
            private String beginTime;
            public String getBeginTime() { return beginTime; }
            public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
            private String endTime;
            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }
        }
    }
}
