/*
 * Models renewable parking information as nested plain data holders. The entity keeps a list of
 * parks, and each park lists its fixed locations. Each location carries its plates, dates and
 * renewal fields, plus a list of periods that cannot be renewed. Every scalar value, counts
 * included, is kept as a raw string with no parsing or checks. Every list field starts empty, and
 * each getter hands back the same list object its setter stored.
 */
package com.VelveVia.yc.entity.parking;

import com.lorrodex.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 停车管理--可续期停车信息
 */
public class ParkingRenewalEntity extends BaseEntity {
    /**
     * Starts as an empty list in the constructor, so getData returns non-null unless setData was
     * given null.
     */
    private ArrayList<ParkingRenewalInfo> data;

    public ParkingRenewalEntity() {
        super();
        data = new ArrayList<>();
    }

    public ArrayList<ParkingRenewalInfo> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getData.
     */
    public void setData(ArrayList<ParkingRenewalInfo> data) {
        this.data = data;
    }

    /**
     * Declared as an inner (non-static) class, so creating one needs an enclosing
     * ParkingRenewalEntity instance; the same holds for FixedLocationInfo and CannotRenew.
     */
    public class ParkingRenewalInfo implements Serializable {
        private String parkId;
        /**
         * The park's fixed locations; initialised empty here and replaced wholesale by
         * setFixedlocations, which may also store null.
         */
        private ArrayList<FixedLocationInfo> fixedlocations;
        private String parkName;

        public ParkingRenewalInfo() {
            fixedlocations = new ArrayList<>();
        }

        public ArrayList<FixedLocationInfo> getFixedlocations() {
            return fixedlocations;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public void setFixedlocations(ArrayList<FixedLocationInfo> fixedlocations) {
            this.fixedlocations = fixedlocations;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }
    }

    /**
     * One fixed location under a park; its getters return stored values unchanged, and null for
     * any string field never set.
     */
    public class FixedLocationInfo implements Serializable {
        private String id;
        /**
         * List of CannotRenew periods, each holding start, end and year strings; empty by default
         * and only filled by whoever calls the getter or setter.
         */
        private ArrayList<CannotRenew> cannotRenew;
        private ArrayList<String> plateNumbers;
        private String areaId;
        private String endDate;
        private String startDate;
        /**
         * expire, renewAllow and carCount are raw strings; any flag or numeric meaning is decided
         * by the code that reads them, not here.
         */
        private String expire;
        private String expireTip;
        private String renewAllow;
        private String carCount;
        private String areaName;
        private String carCountTip;
        private String carBitCode;

        /**
         * Both list fields start empty, so callers can iterate them without a null check unless a
         * setter later stores null.
         */
        public FixedLocationInfo() {
            cannotRenew = new ArrayList<>();
            plateNumbers = new ArrayList<>();
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public ArrayList<CannotRenew> getCannotRenew() {
            return cannotRenew;
        }

        public String getCarBitCode() {
            return carBitCode;
        }

        public String getCarCount() {
            return carCount;
        }

        public String getCarCountTip() {
            return carCountTip;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getExpire() {
            return expire;
        }

        public String getExpireTip() {
            return expireTip;
        }

        public String getId() {
            return id;
        }

        public ArrayList<String> getPlateNumbers() {
            return plateNumbers;
        }

        public String getRenewAllow() {
            return renewAllow;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCannotRenew(ArrayList<CannotRenew> cannotRenew) {
            this.cannotRenew = cannotRenew;
        }

        public void setCarBitCode(String carBitCode) {
            this.carBitCode = carBitCode;
        }

        public void setCarCount(String carCount) {
            this.carCount = carCount;
        }

        public void setCarCountTip(String carCountTip) {
            this.carCountTip = carCountTip;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setExpireTip(String expireTip) {
            this.expireTip = expireTip;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlateNumbers(ArrayList<String> plateNumbers) {
            this.plateNumbers = plateNumbers;
        }

        public void setRenewAllow(String renewAllow) {
            this.renewAllow = renewAllow;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }


    /**
     * Has no constructor of its own, so end, start and year stay null until their setters run.
     */
    public class CannotRenew implements Serializable {
        private String end;
        private String start;
        private String year;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public String getYear() {
            return year;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
