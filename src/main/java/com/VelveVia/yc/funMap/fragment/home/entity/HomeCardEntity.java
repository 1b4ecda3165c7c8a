/*
 * Models the home card payload as nested data holders: HomeCardEntity wraps one DataEntity, which
 * carries balances, payway settings and four lists of parking fee records, payway discounts and
 * two kinds of payway options. Most fields are strings, amounts and yes/no flags included, and a
 * few methods turn those strings into booleans. Some getters swap null for "" or a fixed default,
 * while others return whatever was last set, so callers must null-check those. Nothing is
 * validated; setters store values as given.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class HomeCardEntity extends BaseEntity {


    /**
     * Stays null until setData is called, and getData has no fallback, so callers must check it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Card payload body; its strings start as "", the int fields as 0 and the four lists as null,
     * so a list getter returns null when no list was ever set.
     */
    public static class DataEntity {
        private String balance = "", vipCardBalance = "", isWithHolding = "", withHoldingText = "", moneyUnit = "", guideText = "", guideId = "", serviceFeeIcon = "", serviceFeeUrl = "";
        private int payways;
        /**
         * A plain int code that reads 0 when unset; nothing here checks it against payways or the
         * payway lists.
         */
        private int defaultPayway;
        /**
         * The list getters return the stored reference itself, null included, so edits made
         * through a returned list change this entity.
         */
        private List<ParkingFeeInfosEntity> parkingFeeInfos;
        private List<PaywayDiscountEntity> paywayDiscount;
        private List<SelfPayWaysEntity> selfPayWays;
        private List<TrdPayWaysEntity> trdPayWays;

        public String getBalance() {
            return balance;
        }

        public int getDefaultPayway() {
            return defaultPayway;
        }

        public String getGuideId() {
            return guideId;
        }

        public String getGuideText() {
            return guideText;
        }

        /**
         * Returned as the raw string; unlike TrdPayWaysEntity.isUseWithhold, there is no boolean
         * form of this flag.
         */
        public String getIsWithHolding() {
            return isWithHolding;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public List<ParkingFeeInfosEntity> getParkingFeeInfos() {
            return parkingFeeInfos;
        }

        public List<PaywayDiscountEntity> getPaywayDiscount() {
            return paywayDiscount;
        }

        public int getPayways() {
            return payways;
        }

        public List<SelfPayWaysEntity> getSelfPayWays() {
            return selfPayWays;
        }

        /**
         * Unlike most getters here, the two service fee getters map a null field to "", so their
         * result can be used without a null check.
         */
        public String getServiceFeeIcon() {
            return serviceFeeIcon == null ? "" : serviceFeeIcon;
        }

        public String getServiceFeeUrl() {
            return serviceFeeUrl == null ? "" : serviceFeeUrl;
        }

        public List<TrdPayWaysEntity> getTrdPayWays() {
            return trdPayWays;
        }

        public String getVipCardBalance() {
            return vipCardBalance;
        }

        public String getWithHoldingText() {
            return withHoldingText;
        }

        /**
         * Setters store the argument as given, null included, overwriting the "" default; a getter
         * without a null check then returns that null.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setDefaultPayway(int defaultPayway) {
            this.defaultPayway = defaultPayway;
        }

        public void setGuideId(String guideId) {
            this.guideId = guideId;
        }

        public void setGuideText(String guideText) {
            this.guideText = guideText;
        }

        public void setIsWithHolding(String isWithHolding) {
            this.isWithHolding = isWithHolding;
        }

        public void setMoneyUnit(String moneyUnit) {
            this.moneyUnit = moneyUnit;
        }

        public void setParkingFeeInfos(List<ParkingFeeInfosEntity> parkingFeeInfos) {
            this.parkingFeeInfos = parkingFeeInfos;
        }

        public void setPaywayDiscount(List<PaywayDiscountEntity> paywayDiscount) {
            this.paywayDiscount = paywayDiscount;
        }

        public void setPayways(int payways) {
            this.payways = payways;
        }

        public void setSelfPayWays(List<SelfPayWaysEntity> selfPayWays) {
            this.selfPayWays = selfPayWays;
        }

        public void setServiceFeeIcon(String serviceFeeIcon) {
            this.serviceFeeIcon = serviceFeeIcon;
        }

        public void setServiceFeeUrl(String serviceFeeUrl) {
            this.serviceFeeUrl = serviceFeeUrl;
        }

        public void setTrdPayWays(List<TrdPayWaysEntity> trdPayWays) {
            this.trdPayWays = trdPayWays;
        }

        public void setVipCardBalance(String vipCardBalance) {
            this.vipCardBalance = vipCardBalance;
        }

        public void setWithHoldingText(String withHoldingText) {
            this.withHoldingText = withHoldingText;
        }

        /**
         * One entry of selfPayWays; its text fields default to "", hasFrame has no default and
         * reads null until set, and payway and withholdPayway are int codes that read 0 when
         * unset.
         */
        public static class SelfPayWaysEntity {
            private String name = "", image = "", buttonImage = "", amount = "", text = "";
            private String hasFrame;
            private int payway;
            private int withholdPayway;


            public String getAmount() {
                return amount;
            }

            public String getButtonImage() {
                return buttonImage;
            }

            public String getHasFrame() {
                return hasFrame;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getPayway() {
                return payway;
            }

            public String getText() {
                return text;
            }

            public int getWithholdPayway() {
                return withholdPayway;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setButtonImage(String buttonImage) {
                this.buttonImage = buttonImage;
            }

            public void setHasFrame(String hasFrame) {
                this.hasFrame = hasFrame;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPayway(int payway) {
                this.payway = payway;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setWithholdPayway(int withholdPayway) {
                this.withholdPayway = withholdPayway;
            }
        }

        /**
         * One entry of trdPayWays; it has the same payway, withholdPayway and hasFrame fields as
         * SelfPayWaysEntity, without amount, and adds color, guide text, guide id and a
         * useWithhold flag kept as text.
         */
        public static class TrdPayWaysEntity {

            /**
             * useWithhold is read either raw through getUseWithhold or parsed through
             * isUseWithhold.
             */
            private String name = "", image = "", buttonImage = "", text = "", useWithhold = "", color = "", guideText = "", guideId = "";
            private String hasFrame;
            private int payway;
            private int withholdPayway;

            public String getButtonImage() {
                return buttonImage;
            }

            public String getColor() {
                return color;
            }

            public String getGuideId() {
                return guideId;
            }

            public String getGuideText() {
                return guideText;
            }

            public String getHasFrame() {
                return hasFrame;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getPayway() {
                return payway;
            }

            public String getText() {
                return text;
            }

            public String getUseWithhold() {
                return useWithhold;
            }

            /**
             * Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" yields true
             * while "1", "yes", "" or null all yield false.
             */
            public boolean isUseWithhold() {
                boolean isUseWithHold = false;
                try {
                    isUseWithHold = Boolean.valueOf(useWithhold);
                } catch (Exception e) {

                }
                return isUseWithHold;
            }

            public int getWithholdPayway() {
                return withholdPayway;
            }

            public void setButtonImage(String buttonImage) {
                this.buttonImage = buttonImage;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setGuideId(String guideId) {
                this.guideId = guideId;
            }

            public void setGuideText(String guideText) {
                this.guideText = guideText;
            }

            public void setHasFrame(String hasFrame) {
                this.hasFrame = hasFrame;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPayway(int payway) {
                this.payway = payway;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUseWithhold(String useWithhold) {
                this.useWithhold = useWithhold;
            }

            public void setWithholdPayway(int withholdPayway) {
                this.withholdPayway = withholdPayway;
            }
        }

        /**
         * Pairs a payway with a discount, both strings with no default, so each getter returns
         * null until set; payway here is a String while the option classes hold payway as int, so
         * matching the two needs a conversion.
         */
        public static class PaywayDiscountEntity {
            private String payway, discount;

            public String getDiscount() {
                return discount;
            }

            public String getPayway() {
                return payway;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setPayway(String payway) {
                this.payway = payway;
            }
        }

        /**
         * One parking fee record holding ids, plate, times, coupon data, amounts, lock states and
         * service fee settings; payStatus and autoPayStatus are its only int fields and read 0
         * when unset.
         */
        public static class ParkingFeeInfosEntity {

            /**
             * Every string starts as "", but only 16 of these 32 fields have a getter that maps a
             * later null back to "" (or to "false" and "0" for the coupon flag and service fee
             * switch); the other 16 return null as set.
             */
            private String parkingId = "", plateNumber = "", parkingName = "", parkingTime = "", timeoutTime = "", parkingRecordSynid = "", entranceTime = "", defaultCouponCode = "", defaultCouponAmount = "",
                    couponNum = "", parkingCoupon = "", hadParkCoupon = "", hadParkCouponText = "", totalAmount = "", paiedAmount = "", actualNeedPayAmount = "", needPayAmount = "",
                    isOnlinePay = "", onlinePayText = "", payStatusText = "", isLongRent = "", longRentEndTime = "", isCanUseCoupon = "", parkLockStatus = "", userLockStatus = "",
                    carLockStatus = "", carId = "", isSupportExitPass = "", queryBillingTime = "", serviceFeeSwitch = "", serviceFee = "", discountedAmount = "";

            private int payStatus, autoPayStatus;


            /**
             * Amounts such as total, paid, need-pay and discounted are kept as strings; nothing in
             * this class parses, sums or compares them.
             */
            public String getActualNeedPayAmount() {
                return actualNeedPayAmount == null ? "" : actualNeedPayAmount;
            }

            public int getAutoPayStatus() {
                return autoPayStatus;
            }


            public String getCarId() {
                return carId == null ? "" : carId;
            }

            public String getCarLockStatus() {
                return carLockStatus == null ? "" : carLockStatus;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public String getDefaultCouponAmount() {
                return defaultCouponAmount;
            }

            public String getDefaultCouponCode() {
                return defaultCouponCode;
            }

            public String getDiscountedAmount() {
                return discountedAmount == null ? "" : discountedAmount;
            }

            public String getEntranceTime() {
                return entranceTime == null ? "" : entranceTime;
            }

            public String getHadParkCoupon() {
                // A null flag reads as "false"; hadParkCoupon() returns false for that just as it
                // would for "".
                return hadParkCoupon == null ? "false" : hadParkCoupon;
            }

            public String getHadParkCouponText() {
                return hadParkCouponText;
            }


            public String getIsCanUseCoupon() {
                return isCanUseCoupon;
            }

            public String getIsLongRent() {
                return isLongRent;
            }

            public String getIsOnlinePay() {
                return isOnlinePay;
            }

            public String getIsSupportExitPass() {
                return isSupportExitPass == null ? "" : isSupportExitPass;
            }

            public String getLongRentEndTime() {
                return longRentEndTime;
            }

            public String getNeedPayAmount() {
                return needPayAmount;
            }

            public String getOnlinePayText() {
                return onlinePayText;
            }


            public String getPaiedAmount() {
                return paiedAmount;
            }

            public String getParkLockStatus() {
                return parkLockStatus == null ? "" : parkLockStatus;
            }

            public String getParkingCoupon() {
                return parkingCoupon == null ? "" : parkingCoupon;
            }

            public String getParkingId() {
                return parkingId == null ? "" : parkingId;
            }

            public String getParkingName() {
                return parkingName;
            }

            public String getParkingRecordSynid() {
                return parkingRecordSynid;
            }

            public String getParkingTime() {
                return parkingTime;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayStatusText() {
                return payStatusText;
            }

            public String getPlateNumber() {
                return plateNumber == null ? "" : plateNumber;
            }

            public String getQueryBillingTime() {
                return queryBillingTime == null ? "" : queryBillingTime;
            }

            public String getServiceFee() {
                return serviceFee == null ? "" : serviceFee;
            }

            public String getServiceFeeSwitch() {
                // Null maps to "0", so after setServiceFeeSwitch(null) isHidden is true, while a
                // fresh object still holds "" and so is neither hidden nor free.
                return serviceFeeSwitch == null ? "0" : serviceFeeSwitch;
            }

            /**
             * True only for "1"; with isHidden, "0" means hidden and "1" free, and any other value
             * such as "2" or "" makes both return false.
             */
            public boolean isFree() {
                return getServiceFeeSwitch().equalsIgnoreCase("1");
            }

            public boolean isHidden() {
                return getServiceFeeSwitch().equalsIgnoreCase("0");
            }

            public String getTimeoutTime() {
                return timeoutTime;
            }

            public String getTotalAmount() {
                return totalAmount == null ? "" : totalAmount;
            }

            public String getUserLockStatus() {
                return userLockStatus == null ? "" : userLockStatus;
            }

            /**
             * Compares against "true" ignoring case, so "TRUE" counts, while "1", "" or a null
             * flag (read as "false") do not.
             */
            public boolean hadParkCoupon() {
                return "true".equalsIgnoreCase(getHadParkCoupon());
            }


            /**
             * Passing null to a setter makes the getter return its null default ("", "false" or
             * "0") where it has one, and null otherwise.
             */
            public void setActualNeedPayAmount(String actualNeedPayAmount) {
                this.actualNeedPayAmount = actualNeedPayAmount;
            }

            public void setAutoPayStatus(int autoPayStatus) {
                this.autoPayStatus = autoPayStatus;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setCarLockStatus(String carLockStatus) {
                this.carLockStatus = carLockStatus;
            }

            public void setCouponNum(String couponNum) {
                this.couponNum = couponNum;
            }

            public void setDefaultCouponAmount(String defaultCouponAmount) {
                this.defaultCouponAmount = defaultCouponAmount;
            }

            public void setDefaultCouponCode(String defaultCouponCode) {
                this.defaultCouponCode = defaultCouponCode;
            }

            public void setDiscountedAmount(String discountedAmount) {
                this.discountedAmount = discountedAmount;
            }

            public void setEntranceTime(String entranceTime) {
                this.entranceTime = entranceTime;
            }

            public void setHadParkCoupon(String hadParkCoupon) {
                this.hadParkCoupon = hadParkCoupon;
            }

            public void setHadParkCouponText(String hadParkCouponText) {
                this.hadParkCouponText = hadParkCouponText;
            }

            public void setIsCanUseCoupon(String isCanUseCoupon) {
                this.isCanUseCoupon = isCanUseCoupon;
            }

            public void setIsLongRent(String isLongRent) {
                this.isLongRent = isLongRent;
            }

            public void setIsOnlinePay(String isOnlinePay) {
                this.isOnlinePay = isOnlinePay;
            }

            public void setIsSupportExitPass(String isSupportExitPass) {
                this.isSupportExitPass = isSupportExitPass;
            }

            public void setLongRentEndTime(String longRentEndTime) {
                this.longRentEndTime = longRentEndTime;
            }

            public void setNeedPayAmount(String needPayAmount) {
                this.needPayAmount = needPayAmount;
            }

            public void setOnlinePayText(String onlinePayText) {
                this.onlinePayText = onlinePayText;
            }

            public void setPaiedAmount(String paiedAmount) {
                this.paiedAmount = paiedAmount;
            }

            public void setParkLockStatus(String parkLockStatus) {
                this.parkLockStatus = parkLockStatus;
            }

            public void setParkingCoupon(String parkingCoupon) {
                this.parkingCoupon = parkingCoupon;
            }

            public void setParkingId(String parkingId) {
                this.parkingId = parkingId;
            }

            public void setParkingName(String parkingName) {
                this.parkingName = parkingName;
            }

            public void setParkingRecordSynid(String parkingRecordSynid) {
                this.parkingRecordSynid = parkingRecordSynid;
            }

            public void setParkingTime(String parkingTime) {
                this.parkingTime = parkingTime;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayStatusText(String payStatusText) {
                this.payStatusText = payStatusText;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setQueryBillingTime(String queryBillingTime) {
                this.queryBillingTime = queryBillingTime;
            }

            public void setServiceFee(String serviceFee) {
                this.serviceFee = serviceFee;
            }

            public void setServiceFeeSwitch(String serviceFeeSwitch) {
                this.serviceFeeSwitch = serviceFeeSwitch;
            }

            public void setTimeoutTime(String timeoutTime) {
                this.timeoutTime = timeoutTime;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setUserLockStatus(String userLockStatus) {
                this.userLockStatus = userLockStatus;
            }
        }
    }
}
