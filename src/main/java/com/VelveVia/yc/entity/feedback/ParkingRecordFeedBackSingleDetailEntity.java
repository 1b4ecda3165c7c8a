/*
 * Holds a single parking-record entry in data, alongside what BaseEntity carries. The entry has
 * the same string-field layout as the entries of ParkingRecordFeedBackEntity, but without
 * onlinePay. Values pass through the setters and getters unchanged, and nothing here parses fee or
 * the time fields.
 */
package com.VelveVia.yc.entity.feedback;

import com.lorrodex.base.entity.BaseEntity;

public class ParkingRecordFeedBackSingleDetailEntity extends BaseEntity {
    /**
     * Unlike the inner fields, data has no initializer, so getData returns null until setData is
     * called. Calling getData().getFee() on a new object therefore throws a NullPointerException.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Stores the reference it is given, so later changes made through the caller's handle to that
     * DataEntity show up here too.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every field starts as "", so an entry created without setters reports empty strings, not
     * null. A null passed to any setter is stored as is and later returned by its getter.
     */
    public static class DataEntity {
        private String fee = "";
        private String highUnit = "";
        private String highValue = "";
        private String inTime = "";
        private String lowUnit = "";
        private String lowValue = "";
        private String outTime = "";
        private String parkingName = "";
        private String plateNumber = "";
        private String serviceTime = "";
        private String synID = "";
        private String unit = "";

        public String getFee() {
            return fee;
        }

        public String getHighUnit() {
            return highUnit;
        }

        public String getHighValue() {
            return highValue;
        }

        public String getInTime() {
            return inTime;
        }

        public String getLowUnit() {
            return lowUnit;
        }

        public String getLowValue() {
            return lowValue;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getParkingName() {
            return parkingName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getSynID() {
            return synID;
        }

        public String getUnit() {
            return unit;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setHighUnit(String highUnit) {
            this.highUnit = highUnit;
        }

        public void setHighValue(String highValue) {
            this.highValue = highValue;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setLowUnit(String lowUnit) {
            this.lowUnit = lowUnit;
        }

        public void setLowValue(String lowValue) {
            this.lowValue = lowValue;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setSynID(String synID) {
            this.synID = synID;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
