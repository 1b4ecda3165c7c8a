/*
 * Models renewal records as plain data holders. The entity keeps a list of records, and each
 * record holds park, area, time, fee and amount fields as strings, plus a list of card cars made
 * of a group id and a plate number. Records compare and hash by the pair of id and orderId only.
 * Two records with the same pair therefore count as duplicates in sets or list lookups even when
 * every other field differs. Lists start empty, and setters store the given references as they
 * are.
 */
package com.VelveVia.yc.entity.parking;

import com.lorrodex.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 停车管理--续期记录
 */
public class RenewalRecordEntity extends BaseEntity {
    /**
     * Empty list from the constructor; setData replaces it with the caller's own list, null
     * included.
     */
    private ArrayList<RenewalRecordInfo> data;

    public RenewalRecordEntity() {
        super();
        data = new ArrayList<>();
    }

    public ArrayList<RenewalRecordInfo> getData() {
        return data;
    }

    public void setData(ArrayList<RenewalRecordInfo> data) {
        this.data = data;
    }

    /**
     * Inner class, so each instance is tied to an enclosing RenewalRecordEntity; CardCarInfo is
     * likewise an inner class.
     */
    public class RenewalRecordInfo implements Serializable {
        private String id;
        private String ontime;
        private String account;
        /**
         * Car entries of this record; starts empty and takes no part in equals or hashCode.
         */
        private ArrayList<CardCarInfo> cardcars;
        private String times;
        private String groupId;
        private String fee_type;
        private String renewDuration;
        private String startTime;
        private String parkName;
        private String car_owner_id;
        private String parkingId;
        private String state;
        private String area_name;
        private String endDate;
        private String orderId;
        private String carBitCode;
        /**
         * A single string kept apart from the cardcars list; nothing in this class keeps the two
         * in step.
         */
        private String carList;
        private String actualAmount;
        private String discount;

        /**
         * actualAmount and discount start as empty strings rather than null, so their getters
         * return non-null until a setter passes null; every other string field stays null until
         * set.
         */
        public RenewalRecordInfo() {
            cardcars = new ArrayList<>();
            actualAmount = "";
            discount = "";
        }

        /**
         * Equality rests only on id and orderId, each compared null-safely, so a null field
         * matches only another null. For example, records with id "7" and a null orderId are
         * equal, while id "7" with orderId "A" and id "7" with orderId "B" are not.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if(obj == null){
                return false;
            }
            if(obj instanceof RenewalRecordInfo){
                RenewalRecordInfo other = (RenewalRecordInfo)obj;
                return (this.id == null ? other.id == null : this.id.equals(other.id))
                        && (this.orderId == null ? other.orderId == null : this.orderId.equals(other.orderId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields as equals, so equal records always get equal hashes: 31
            // * hash(id) + hash(orderId), with null counted as 0. Both fields null gives 0; a null
            // id with orderId "B" gives 66, the hash of "B".
            return 31 * (id == null ? 0 : id.hashCode()) + (orderId == null ? 0 : orderId.hashCode());
        }

        public String getAccount() {
            return account;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCarBitCode() {
            return carBitCode;
        }

        public String getCarList() {
            return carList;
        }

        public String getCar_owner_id() {
            return car_owner_id;
        }

        public ArrayList<CardCarInfo> getCardcars() {
            return cardcars;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFee_type() {
            return fee_type;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getId() {
            return id;
        }

        public String getOntime() {
            return ontime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getParkingId() {
            return parkingId;
        }

        public String getRenewDuration() {
            return renewDuration;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getState() {
            return state;
        }

        public String getTimes() {
            return times;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCarBitCode(String carBitCode) {
            this.carBitCode = carBitCode;
        }

        public void setCarList(String carList) {
            this.carList = carList;
        }

        public void setCar_owner_id(String car_owner_id) {
            this.car_owner_id = car_owner_id;
        }

        public void setCardcars(ArrayList<CardCarInfo> cardcars) {
            this.cardcars = cardcars;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFee_type(String fee_type) {
            this.fee_type = fee_type;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOntime(String ontime) {
            this.ontime = ontime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public void setRenewDuration(String renewDuration) {
            this.renewDuration = renewDuration;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }

    /**
     * No constructor of its own, so groupId and plateNumber stay null until set.
     */
    public class CardCarInfo implements Serializable {
        private String groupId;
        private String plateNumber;

        public String getGroupId() {
            return groupId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }
}
