/*
 * Holds a detailed peccancy query result: a message and an int code alongside one DataBean. The
 * DataBean pairs a statistical summary with a list of individual violation entries. Unlike
 * IllegalIndexEntity, this class does not extend BaseEntity and carries its own message and code
 * fields. Every nested type is a static plain holder with string fields and no logic. The data
 * field, the statistical summary and the entry list all stay null until set.
 */
package com.VelveVia.yc.entity.peccancy;

import java.util.List;

public class PeccancyDetailEntity {

    private String message;
    /**
     * A primitive int, so it reads 0 until setCode is called, and an unset code cannot be told
     * apart from a real 0.
     */
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private StatisticalBean statistical;
        /**
         * The field name starts with a capital letter, while its getter and setter use the usual
         * getIllegalHistoryList form; both accessors read and write this same field.
         */
        private List<IllegalHistoryListBean> IllegalHistoryList;

        public StatisticalBean getStatistical() {
            return statistical;
        }

        public void setStatistical(StatisticalBean statistical) {
            this.statistical = statistical;
        }

        public List<IllegalHistoryListBean> getIllegalHistoryList() {
            return IllegalHistoryList;
        }

        public void setIllegalHistoryList(List<IllegalHistoryListBean> IllegalHistoryList) {
            this.IllegalHistoryList = IllegalHistoryList;
        }

        /**
         * Summary totals kept as strings under the same three names as the totals on
         * IllegalIndexEntity's history entries; no arithmetic or parsing happens here.
         */
        public static class StatisticalBean {
            private String totalDegree;
            private String totalNum;
            private String totalCount;

            public String getTotalDegree() {
                return totalDegree;
            }

            public void setTotalDegree(String totalDegree) {
                this.totalDegree = totalDegree;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * One violation entry whose degree and count are strings, so any summing of them against
         * StatisticalBean is left to callers.
         */
        public static class IllegalHistoryListBean {
            private String degree;
            private String locationName;
            private String carNumber;
            private String location;
            private String reason;
            private String time;
            private String count;

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getLocationName() {
                return locationName;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
