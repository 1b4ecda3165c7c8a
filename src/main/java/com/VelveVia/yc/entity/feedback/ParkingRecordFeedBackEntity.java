/*
 * Holds a list of parking-record entries, each a flat set of string fields with a getter and
 * setter per field, on top of what BaseEntity carries. Callers fill it through setData or the
 * per-entry setters and read it back through the getters. No field is parsed, checked or derived,
 * so values such as fee or inTime stay exactly as given. Both the list and every string field
 * start non-null, so a freshly built object reads as empty rather than null.
 */
package com.VelveVia.yc.entity.feedback;

import com.lorrodex.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ParkingRecordFeedBackEntity extends BaseEntity {
    /**
     * Starts as an empty ArrayList, so getData on a new object returns a list of size 0 instead of
     * null. After setData(null) that no longer holds.
     */
    private List<DataEntity> data = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object's data.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Each string field defaults to "", so a getter returns "" until its setter is called. Passing
     * null to a setter makes that getter return null. Fee and time values are kept as text, so any
     * arithmetic or date handling happens in the caller.
     */
    public static class DataEntity {
        private String fee = "";
        private String highUnit = "";
        private String highValue = "";
        private String inTime = "";
        private String lowUnit = "";
        private String lowValue = "";
        private String onlinePay = "";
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

        public String getOnlinePay() {
            return onlinePay;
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

        public void setOnlinePay(String onlinePay) {
            this.onlinePay = onlinePay;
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
