/*
 * Response whose data is a list of parking records, not a single object, so data is read directly
 * as a list. Each ParkRecordInfo holds ids, parking name, plate number, cost, exit and period
 * times, park type and a share coupon value, all as strings and all with setters. ParkRecordInfo
 * is Serializable so one record can be passed whole, and any field added to it must be
 * serializable too.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class ParkingRecordEntity extends BaseEntity {
    private List<ParkRecordInfo> data;
    public List<ParkRecordInfo> getData() { return data; }
    public void setData(List<ParkRecordInfo> data) { this.data = data; }
    public static class ParkRecordInfo implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String payId;
        public String getPayId() { return payId; }
        public void setPayId(String payId) { this.payId = payId; }
        private String parkingName;
        public String getParkingName() { return parkingName; }
        public void setParkingName(String parkingName) { this.parkingName = parkingName; }
        private String plateNumber;
        public String getPlateNumber() { return plateNumber; }
        public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }
        /**
         * cost is a string, so totals over several records need each value parsed first.
         */
        private String cost;
        public String getCost() { return cost; }
        public void setCost(String cost) { this.cost = cost; }
        private String exitTime;
        public String getExitTime() { return exitTime; }
        public void setExitTime(String exitTime) { this.exitTime = exitTime; }
        private String periodTime;
        public String getPeriodTime() { return periodTime; }
        public void setPeriodTime(String periodTime) { this.periodTime = periodTime; }
        private String parkType;
        public String getParkType() { return parkType; }
        public void setParkType(String parkType) { this.parkType = parkType; }
        private String shareCoupon;
        public String getShareCoupon() { return shareCoupon; }
        public void setShareCoupon(String shareCoupon) { this.shareCoupon = shareCoupon; }
    }
}
