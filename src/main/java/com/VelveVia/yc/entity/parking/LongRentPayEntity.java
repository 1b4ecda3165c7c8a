/*
 * Wraps a payment response. The outer LongRentPayEntity extends BaseEntity and holds one
 * LongRentPayInfo. That inner type extends WxPrePayBaseEntity and adds an alipayJson string, share
 * settings and three pop-up image fields. Every accessor stores or returns values unchanged.
 */
package com.VelveVia.yc.entity.parking;

import com.VelveVia.yc.entity.WxPrePayBaseEntity;
import com.lorrodex.base.entity.BaseEntity;

public class LongRentPayEntity extends BaseEntity {


    /**
     * Fully qualified, but it names the same nested LongRentPayInfo type the accessors use; null
     * until setData.
     */
    private com.VelveVia.yc.entity.parking.LongRentPayEntity.LongRentPayInfo data;

    public LongRentPayInfo getData() {
        return data;
    }

    public void setData(LongRentPayInfo data) {
        this.data = data;
    }

    /**
     * An inner, not static, class: each instance is bound to an enclosing LongRentPayEntity and
     * must be built as outer.new LongRentPayInfo(), because its constructor implicitly takes that
     * enclosing instance and so has no no-argument form.
     */
    public class LongRentPayInfo extends WxPrePayBaseEntity {

        private String alipayJson;

        /**
         * Defaults to false, so sharing stays off unless setShareEnabled(true) is called; the
         * share strings are not checked against this flag.
         */
        private boolean shareEnabled;
        private String shareImageUrl;
        private String shareTitle;
        private String shareUrl;
        private String shareContent;
        /**
         * These three fields have package access, so other classes in
         * com.VelveVia.yc.entity.parking can read or write them directly, bypassing the accessors.
         */
        String popImageUrl3x;
        String popImageUrl2x;
        String popImageText;

        public String getAlipayJson() {
            return alipayJson;
        }

        public String getPopImageText() {
            return popImageText;
        }

        public String getPopImageUrl2x() {
            return popImageUrl2x;
        }

        public String getPopImageUrl3x() {
            return popImageUrl3x;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isShareEnabled() {
            return shareEnabled;
        }

        public void setAlipayJson(String alipayJson) {
            this.alipayJson = alipayJson;
        }


        public void setPopImageText(String popImageText) {
            this.popImageText = popImageText;
        }

        public void setPopImageUrl2x(String popImageUrl2x) {
            this.popImageUrl2x = popImageUrl2x;
        }

        public void setPopImageUrl3x(String popImageUrl3x) {
            this.popImageUrl3x = popImageUrl3x;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareEnabled(boolean shareEnabled) {
            this.shareEnabled = shareEnabled;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }

}
