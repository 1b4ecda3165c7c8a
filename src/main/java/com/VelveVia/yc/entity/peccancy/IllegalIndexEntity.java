/*
 * Holds an illegal-record index result as one DataBean whose list holds per-car history entries.
 * Each entry has auth, city, query time and total fields, all kept as strings. The only logic is
 * isAuth, which checks an entry's authStatus against the class constant IS_AUTH. The nested
 * classes are static, so entries can be created without an enclosing entity. Both data and the
 * history list stay null until their setters run.
 */
package com.VelveVia.yc.entity.peccancy;

import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.StringUtil;

import java.util.List;

public class IllegalIndexEntity extends BaseEntity {
    /**
     * No initializer, so getData returns null until setData is called.
     */
    private DataBean data;

    /**
     * The value that isAuth treats as the authorised status when comparing authStatus.
     */
    private static String IS_AUTH = "1";
    private static String IS_AUTH_ING = "2";

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Not initialised, so getIllegalHistory returns null until a list is set; the setter keeps
         * the caller's list itself.
         */
        private List<IllegalHistoryBean> illegalHistory;

        public List<IllegalHistoryBean> getIllegalHistory() {
            return illegalHistory;
        }

        public void setIllegalHistory(List<IllegalHistoryBean> illegalHistory) {
            this.illegalHistory = illegalHistory;
        }

        /**
         * Static nested class, so it needs no DataBean or entity instance; its string fields stay
         * null until set.
         */
        public static class IllegalHistoryBean {
            private String authId;
            private String authStatus;
            private String carId;
            private String carNumber;
            private String cityCode;
            private String cityName;
            private String message;
            private String queryTime;
            private String totalCount;
            private String totalDegree;
            private String totalNum;

            public String getAuthId() {
                return authId;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public String getCarId() {
                return carId;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getMessage() {
                return message;
            }

            public String getQueryTime() {
                return queryTime;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public String getTotalDegree() {
                return totalDegree;
            }

            public String getTotalNum() {
                return totalNum;
            }


            /**
             * The result depends only on authStatus and IS_AUTH as passed to
             * StringUtil.isEqualSafe; IS_AUTH_ING is not consulted here.
             */
            public boolean isAuth() {
                return StringUtil.isEqualSafe(authStatus, IS_AUTH);
            }

            public void setAuthId(String authId) {
                this.authId = authId;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setQueryTime(String queryTime) {
                this.queryTime = queryTime;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalDegree(String totalDegree) {
                this.totalDegree = totalDegree;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
