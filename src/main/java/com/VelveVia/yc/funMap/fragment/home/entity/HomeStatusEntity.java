/*
 * Response for the home status. Data carries an int type plus two optional nested objects:
 * bad-debt text with its record id, and a car count. Nothing here ties which nested object is
 * present to the type value, so readers should null-check each one on its own.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;

public class HomeStatusEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        /**
         * Defaults to 0 when absent, the same as an explicit 0.
         */
        private int type;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        /**
         * May be null independently of carInfo.
         */
        private BadDebtInfoEntity badDebtInfo;
        public BadDebtInfoEntity getBadDebtInfo() { return badDebtInfo; }
        public void setBadDebtInfo(BadDebtInfoEntity badDebtInfo) { this.badDebtInfo = badDebtInfo; }
        private CarInfoEntity carInfo;
        public CarInfoEntity getCarInfo() { return carInfo; }
        public void setCarInfo(CarInfoEntity carInfo) { this.carInfo = carInfo; }
        public static class BadDebtInfoEntity {
            private String badDebtText;
            public String getBadDebtText() { return badDebtText; }
            public void setBadDebtText(String badDebtText) { this.badDebtText = badDebtText; }
            private String recordSynId;
            public String getRecordSynId() { return recordSynId; }
            public void setRecordSynId(String recordSynId) { this.recordSynId = recordSynId; }
        }
        public static class CarInfoEntity {
            /**
             * Primitive int, so an unset count reads as 0.
             */
            private int carNum;
            public int getCarNum() { return carNum; }
            public void setCarNum(int carNum) { this.carNum = carNum; }
        }
    }
}
