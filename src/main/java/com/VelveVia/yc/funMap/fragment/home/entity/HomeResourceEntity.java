/*
 * Response listing home resources. Each resource carries an id, name, icon, URL, business types,
 * disclaimer, marker URL, provider name and phone, and a redirect flag, all as strings. The class
 * holds no logic and no defaults, so the resource list and any field may be null when read.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class HomeResourceEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private List<ResourcesEntity> resources;
        public List<ResourcesEntity> getResources() { return resources; }
        public void setResources(List<ResourcesEntity> resources) { this.resources = resources; }
        /**
         * One resource entry; every field is optional as far as this class is concerned.
         */
        public static class ResourcesEntity {
            private String resourceId;
            public String getResourceId() { return resourceId; }
            public void setResourceId(String resourceId) { this.resourceId = resourceId; }
            private String resourceName;
            public String getResourceName() { return resourceName; }
            public void setResourceName(String resourceName) { this.resourceName = resourceName; }
            /**
             * Stored separately from markerUrl, so the two images can differ.
             */
            private String resourceIcon;
            public String getResourceIcon() { return resourceIcon; }
            public void setResourceIcon(String resourceIcon) { this.resourceIcon = resourceIcon; }
            private String resourceUrl;
            public String getResourceUrl() { return resourceUrl; }
            public void setResourceUrl(String resourceUrl) { this.resourceUrl = resourceUrl; }
            /**
             * Despite the plural name it is a single string; nothing here splits it into parts.
             */
            private String businessTypes;
            public String getBusinessTypes() { return businessTypes; }
            public void setBusinessTypes(String businessTypes) { this.businessTypes = businessTypes; }
            private String disclaimer;
            public String getDisclaimer() { return disclaimer; }
            public void setDisclaimer(String disclaimer) { this.disclaimer = disclaimer; }
            private String markerUrl;
            public String getMarkerUrl() { return markerUrl; }
            public void setMarkerUrl(String markerUrl) { this.markerUrl = markerUrl; }
            /**
             * Provider name and phone are independent strings, and either may be null without the
             * other.
             */
            private String providersName;
            public String getProvidersName() { return providersName; }
            public void setProvidersName(String providersName) { this.providersName = providersName; }
            private String providersPhone;
            public String getProvidersPhone() { return providersPhone; }
            public void setProvidersPhone(String providersPhone) { this.providersPhone = providersPhone; }
            /**
             * A string, as in PopUpAdsResourceEntity, not a boolean; its meaning is decided by the
             * reader.
             */
            private String redirectLogin;
            public String getRedirectLogin() { return redirectLogin; }
            public void setRedirectLogin(String redirectLogin) { this.redirectLogin = redirectLogin; }
        }
    }
}
