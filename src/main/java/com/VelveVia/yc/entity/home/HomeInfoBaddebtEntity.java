/*
 * Models a response that nests one data object holding two lists of per-vehicle order records, a
 * car count and several flags, all as plain bean properties. HomeInfoBaddebtEntity extends
 * BaseEntity and adds only the data field. DataEntity holds the lists and flags, and CarListEntity
 * is the element type both lists share. The only accessor with logic is getPlateNumber, which maps
 * null to an empty string. Every other accessor returns exactly what was last set, so lists and
 * nested objects are shared references, not copies.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class HomeInfoBaddebtEntity extends BaseEntity {
    /**
     * Null until setData is called; getData then returns that same DataEntity instance, so edits
     * made through the returned object change this entity.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built with new HomeInfoBaddebtEntity.DataEntity() without an
     * outer instance.
     */
    public static class DataEntity {
        /**
         * The four String fields start as an empty string, so a fresh DataEntity returns "" rather
         * than null from their getters; a setter called with null replaces that default, and the
         * getter then returns null.
         */
        private String badDebitSynid = "";
        /**
         * badList and carList hold the same element type but are separate references; both are
         * null until set, and nothing here copies them, checks them for overlap or keeps them in
         * step.
         */
        private List<CarListEntity> badList;
        /**
         * carCount is a separate int, not derived from carList: setting a list of three cars
         * leaves carCount at 0 unless setCarCount(3) is also called.
         */
        private int carCount;
        private List<CarListEntity> carList;

        private String hasbadDebit = "";
        private String isServiceCardUser = "";
        /**
         * An int defaulting to 0, unlike the String flags beside it, so an unset value reads as 0
         * rather than an empty string.
         */
        private int isneedAdd;
        private String serviceCardUserLogo = "";

        public String getBadDebitSynid() {
            return this.badDebitSynid;
        }

        /**
         * Returns the stored list itself, so adding to it changes this DataEntity's contents; a
         * null result means setBadList was never called or was called with null.
         */
        public List<CarListEntity> getBadList() {
            return this.badList;
        }

        public int getCarCount() {
            return this.carCount;
        }

        public List<CarListEntity> getCarList() {
            return this.carList;
        }

        public String getHasbadDebit() {
            return this.hasbadDebit;
        }

        public String getIsServiceCardUser() {
            return this.isServiceCardUser;
        }

        public int getIsneedAdd() {
            return this.isneedAdd;
        }

        public String getServiceCardUserLogo() {
            return this.serviceCardUserLogo;
        }

        public void setBadDebitSynid(String badDebitSynid) {
            this.badDebitSynid = badDebitSynid;
        }

        public void setBadList(List<CarListEntity> badList) {
            this.badList = badList;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public void setCarList(List<CarListEntity> carList) {
            this.carList = carList;
        }

        public void setHasbadDebit(String hasbadDebit) {
            this.hasbadDebit = hasbadDebit;
        }

        public void setIsServiceCardUser(String isServiceCardUser) {
            this.isServiceCardUser = isServiceCardUser;
        }

        public void setIsneedAdd(int isneedAdd) {
            this.isneedAdd = isneedAdd;
        }

        public void setServiceCardUserLogo(String serviceCardUserLogo) {
            this.serviceCardUserLogo = serviceCardUserLogo;
        }

        /**
         * Static nested element type for both lists. Every field is a String except the booleans
         * isBadOrder and onlinePay, which default to false. Amounts, times and statuses are kept
         * as unparsed text, so any numeric or date handling happens in callers.
         */
        public static class CarListEntity {
            private String actFee;
            private String alreadyPay;
            private String alreadyText;
            /**
             * Under JavaBeans naming, the accessor pair isBadOrder/setBadOrder describes a
             * property called badOrder, while the field itself is named isBadOrder; a rename has
             * to keep the accessors and the field in line for anything that reads properties by
             * name.
             */
            private boolean isBadOrder;
            private String cost;
            private String coupon;
            private String couponFree;
            private String entranceTime;
            private String firstTme;
            private String firstTmeType;
            private String freeTime;
            private String freeTimeTips;
            private String isLongRent;
            private String isParking;
            private String needPay;
            private boolean onlinePay;
            private String orderid;
            private String parkType;
            private String parkcouponFree;
            private String parkingName;
            private String payStatus;
            /**
             * Starts as an empty string, so a fresh record reports "" for its plate.
             */
            private String plateNumber = "";
            private String preferentialId;
            private String preferentialText;
            /**
             * The field name keeps its capital R and underscore, and
             * getRecord_SynID/setRecord_SynID follow it, while the setter's parameter is
             * camel-cased.
             */
            private String Record_SynID;
            /**
             * Defaults to an empty string, but unlike plateNumber its getter does not map null, so
             * setRestrictInfo(null) makes getRestrictInfo return null.
             */
            private String restrictInfo = "";
            private String secTme;
            private String secTmeType;
            private String time;

            public String getActFee() {
                return this.actFee;
            }

            public String getAlreadyPay() {
                return this.alreadyPay;
            }

            public String getAlreadyText() {
                return this.alreadyText;
            }

            public String getCost() {
                return this.cost;
            }

            public String getCoupon() {
                return this.coupon;
            }

            public String getCouponFree() {
                return this.couponFree;
            }

            public String getEntranceTime() {
                return this.entranceTime;
            }

            public String getFirstTme() {
                return this.firstTme;
            }

            public String getFirstTmeType() {
                return this.firstTmeType;
            }

            public String getFreeTime() {
                return this.freeTime;
            }

            public String getFreeTimeTips() {
                return this.freeTimeTips;
            }

            public String getIsLongRent() {
                return this.isLongRent;
            }

            public String getIsParking() {
                return this.isParking;
            }

            public String getNeedPay() {
                return this.needPay;
            }

            public String getOrderid() {
                return this.orderid;
            }

            public String getParkType() {
                return this.parkType;
            }

            public String getParkcouponFree() {
                return this.parkcouponFree;
            }

            public String getParkingName() {
                return this.parkingName;
            }

            public String getPayStatus() {
                return this.payStatus;
            }

            public String getPlateNumber() {
                // Null check on read: after setPlateNumber(null) this returns "" instead of null,
                // so string calls on the result need no null guard.
                return this.plateNumber == null ? "" : this.plateNumber;
            }

            public String getPreferentialId() {
                return this.preferentialId;
            }

            public String getPreferentialText() {
                return this.preferentialText;
            }

            public String getRecord_SynID() {
                return this.Record_SynID;
            }

            public String getRestrictInfo() {
                return this.restrictInfo;
            }

            public String getSecTme() {
                return this.secTme;
            }

            public String getSecTmeType() {
                return this.secTmeType;
            }

            public String getTime() {
                return this.time;
            }

            public boolean isBadOrder() {
                return this.isBadOrder;
            }

            public boolean isOnlinePay() {
                return this.onlinePay;
            }

            public void setActFee(String actFee) {
                this.actFee = actFee;
            }

            public void setAlreadyPay(String alreadyPay) {
                this.alreadyPay = alreadyPay;
            }

            public void setAlreadyText(String alreadyText) {
                this.alreadyText = alreadyText;
            }

            public void setBadOrder(boolean isBadOrder) {
                this.isBadOrder = isBadOrder;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public void setCouponFree(String couponFree) {
                this.couponFree = couponFree;
            }

            public void setEntranceTime(String entranceTime) {
                this.entranceTime = entranceTime;
            }

            public void setFirstTme(String firstTme) {
                this.firstTme = firstTme;
            }

            public void setFirstTmeType(String firstTmeType) {
                this.firstTmeType = firstTmeType;
            }

            public void setFreeTime(String freeTime) {
                this.freeTime = freeTime;
            }

            public void setFreeTimeTips(String freeTimeTips) {
                this.freeTimeTips = freeTimeTips;
            }

            public void setIsLongRent(String isLongRent) {
                this.isLongRent = isLongRent;
            }

            public void setIsParking(String isParking) {
                this.isParking = isParking;
            }

            public void setNeedPay(String needPay) {
                this.needPay = needPay;
            }

            public void setOnlinePay(boolean onlinePay) {
                this.onlinePay = onlinePay;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setParkType(String parkType) {
                this.parkType = parkType;
            }

            public void setParkcouponFree(String parkcouponFree) {
                this.parkcouponFree = parkcouponFree;
            }

            public void setParkingName(String parkingName) {
                this.parkingName = parkingName;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setPreferentialId(String preferentialId) {
                this.preferentialId = preferentialId;
            }

            public void setPreferentialText(String preferentialText) {
                this.preferentialText = preferentialText;
            }

            public void setRecord_SynID(String recordSynId) {
                this.Record_SynID = recordSynId;
            }

            public void setRestrictInfo(String restrictInfo) {
                this.restrictInfo = restrictInfo;
            }

            public void setSecTme(String secTme) {
                this.secTme = secTme;
            }

            public void setSecTmeType(String secTmeType) {
                this.secTmeType = secTmeType;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

    }

}
