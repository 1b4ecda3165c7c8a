/*
 * Response for an update check: type, version, url, md5 and function text, all strings with
 * setters.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class UpdateQueryEntity extends BaseEntity {
    private UpdateQueryData data;
    public UpdateQueryData getData() { return data; }
    public void setData(UpdateQueryData data) { this.data = data; }
    public static class UpdateQueryData {
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        private String version;
        public String getVersion() { return version; }
        public void setVersion(String version) { this.version = version; }
        private String url;
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        /**
         * md5 is stored as text only; nothing here checks a file against it, so any comparison is
         * left to the caller.
         */
        private String md5;
        public String getMd5() { return md5; }
        public void setMd5(String md5) { this.md5 = md5; }
        private String function;
        public String getFunction() { return function; }
        public void setFunction(String function) { this.function = function; }
    }
}
