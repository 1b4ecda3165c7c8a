/*
 * Holds an advert response: data wraps the adert list, each entry with an image, a click value and
 * a resource id, all strings. Nothing in the class sets these fields, so each getter may return
 * null.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class AdvertResourceEntity extends BaseEntity {
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private List<AdertBean> adert;
        public List<AdertBean> getAdert() { return adert; }
        public static class AdertBean {
            private String image;
            public String getImage() { return image; }
            private String click;
            public String getClick() { return click; }
            private String resourceId;
            public String getResourceId() { return resourceId; }
        }
    }
}
