/*
 * Models a code/data/message response. Its data holds a version string and a list of ApplistEntity
 * items, each with ids, an index, a numeric version, a start and end time and theme text. It
 * stands alone rather than extending BaseEntity. The TYPE_ constants give the fixed ints 1 to 8,
 * and themeDescIsEmpty is the only method that does more than pass a field through.
 */
package com.VelveVia.yc.entity.home;

import android.text.TextUtils;

import java.util.List;


public class HomeAppList {


    /**
     * These are compile-time constants, so callers inline the numbers, and changing one requires
     * recompiling every class that uses it. The values 1 to 8 are distinct, so they can serve as
     * switch labels.
     */
    public static final int TYPE_MY_WALLET = 1;
    public static final int TYPE_SHAKE = 2;
    public static final int TYPE_FIND_PARKING = 3;
    public static final int TYPE_TAKE_PHOTO = 4;
    public static final int TYPE_TICKET = 5;
    public static final int TYPE_BALANCE = 6;
    public static final int TYPE_QUICK_PAY = 7;
    public static final int TYPE_QUERY_VIOLATION = 8;
    /**
     * code defaults to 0, and message and data default to null until set, so
     * getData().getApplist() on an unfilled response throws a NullPointerException.
     */
    private int code;
    private DataEntity data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {

        /**
         * The list-level version is a String while each item's version is a double, so the two
         * can't be compared without converting one of them.
         */
        private String version;
        /**
         * This field has no initializer, so getApplist returns null, not an empty list, until
         * setApplist is called. The stored list is returned by reference.
         */
        private List<ApplistEntity> applist;

        public List<ApplistEntity> getApplist() {
            return applist;
        }

        public String getVersion() {
            return version;
        }

        public void setApplist(List<ApplistEntity> applist) {
            this.applist = applist;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public static class ApplistEntity {

            private String platform;
            private String app_versions;
            private int fun_id;
            private int index;
            /**
             * Because this is a double, 1.10 and 1.1 become the same value, and a dotted form such
             * as 2.3.1 can't be represented.
             */
            private double version;
            private String action_url_type;
            private int id;
            private String theme_title;
            /**
             * start_time and end_time are longs, so they can hold values beyond the int range.
             * Nothing here checks that start_time precedes end_time.
             */
            private long start_time;
            private long end_time;
            private String theme_descr;

            public String getAction_url_type() {
                return action_url_type;
            }

            public String getApp_versions() {
                return app_versions;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getFun_id() {
                return fun_id;
            }

            public int getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getPlatform() {
                return platform;
            }

            public long getStart_time() {
                return start_time;
            }

            public String getTheme_descr() {
                return theme_descr;
            }

            public String getTheme_title() {
                return theme_title;
            }

            public double getVersion() {
                return version;
            }

            public void setAction_url_type(String action_url_type) {
                this.action_url_type = action_url_type;
            }

            public void setApp_versions(String app_versions) {
                this.app_versions = app_versions;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setFun_id(int fun_id) {
                this.fun_id = fun_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setTheme_descr(String theme_descr) {
                this.theme_descr = theme_descr;
            }

            public void setTheme_title(String theme_title) {
                this.theme_title = theme_title;
            }

            public void setVersion(double version) {
                this.version = version;
            }

            /**
             * TextUtils.isEmpty is true for null or a zero-length string, so a description made
             * only of spaces counts as not empty.
             */
            public boolean themeDescIsEmpty(){
                return TextUtils.isEmpty(theme_descr);
            }
        }
    }
}
