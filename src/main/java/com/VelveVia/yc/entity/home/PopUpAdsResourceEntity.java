/*
 * Response for pop-up resources: data carries a plan id and a list of resources, each with an
 * icon, a card id, a card URL, a redirect flag and a skip type, all as strings. No field has a
 * default or any logic, so the list may be null.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class PopUpAdsResourceEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String planId;
        public String getPlanId() { return planId; }
        public void setPlanId(String planId) { this.planId = planId; }
        private List<ResourcesEntity> resources;
        public List<ResourcesEntity> getResources() { return resources; }
        public void setResources(List<ResourcesEntity> resources) { this.resources = resources; }
        /**
         * One pop-up entry; its fields are read independently and none is required by this class.
         */
        public static class ResourcesEntity {
            private String icon;
            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }
            private String cardId;
            public String getCardId() { return cardId; }
            public void setCardId(String cardId) { this.cardId = cardId; }
            private String cardUrl;
            public String getCardUrl() { return cardUrl; }
            public void setCardUrl(String cardUrl) { this.cardUrl = cardUrl; }
            /**
             * Kept as a string, not a boolean, so any interpretation of its value is done by the
             * reader.
             */
            private String redirectLogin;
            public String getRedirectLogin() { return redirectLogin; }
            public void setRedirectLogin(String redirectLogin) { this.redirectLogin = redirectLogin; }
            /**
             * A string, like redirectLogin; no set of allowed values is enforced here.
             */
            private String skipType;
            public String getSkipType() { return skipType; }
            public void setSkipType(String skipType) { this.skipType = skipType; }
        }
    }
}
