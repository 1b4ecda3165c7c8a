/*
 * Wraps a single DataEntity of four strings, authVersion, authWindow, link and official, alongside
 * what BaseEntity holds. Each field has a plain getter and setter.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

public class HomeAuthWindowEntity extends BaseEntity {

    /**
     * data and all four inner strings start as null. Callers must check getData() before reading,
     * and any inner field may still be null even when data is set.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String authVersion;
        private String authWindow;
        private String link;
        private String official;

        public String getAuthVersion() {
            return authVersion;
        }

        public String getAuthWindow() {
            return authWindow;
        }

        public String getLink() {
            return link;
        }

        public String getOfficial() {
            return official;
        }

        public void setAuthVersion(String authVersion) {
            this.authVersion = authVersion;
        }

        public void setAuthWindow(String authWindow) {
            this.authWindow = authWindow;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setOfficial(String official) {
            this.official = official;
        }
    }
}
