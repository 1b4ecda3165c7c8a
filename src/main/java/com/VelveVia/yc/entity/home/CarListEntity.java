/*
 * Holds one car's parking and payment state as a plain bean with a getter and setter per field,
 * and it does not extend BaseEntity. Nothing is derived or validated. Amounts such as actFee and
 * cost are strings, while ids, differenceTime and status codes are ints, so callers do any parsing
 * or comparison. Fields keep Java defaults until set: unset strings read as null, ints as 0 and
 * onlinePay as false.
 */
package com.VelveVia.yc.entity.home;

public class CarListEntity {
    /**
     * actFee, alreadyPay, cost and couponFree are strings, so any numeric value arrives as text
     * and is neither summed nor rounded here.
     */
    private String actFee;
    private String alreadyPay;
    private String alreadyPayTime;
    private String alreadyText;
    /**
     * areaId and the other int fields default to 0, so an unset id reads the same as an id of 0.
     * If 0 can also be a real value, callers can't tell the two apart.
     */
    private int areaId;
    private String cost;
    private String couponFree;
    private int differenceTime;
    private String entranceTime;
    private int firstTme;
    private String firstTmeType;
    /**
     * The field names IsFixed and ParkcouponFree start with a capital letter and differ from their
     * setters' parameters only by case. Java identifiers are case sensitive, so setIsFixed(1)
     * assigns IsFixed = 1 without needing this.
     */
    private int IsFixed;
    /**
     * isLongRent is a String, not a boolean, so getIsLongRent returns text that callers must
     * compare themselves.
     */
    private String isLongRent;
    /**
     * This is the only boolean field, and its getter uses the is-prefix form isOnlinePay rather
     * than getOnlinePay.
     */
    private boolean onlinePay;
    private String orderid;
    private int parkType;
    private String ParkcouponFree;
    private int parkingId;
    private String parkingName;
    private int parkingRestrict;
    private int payStatus;
    private String paymenCreateTime;
    private String paymentOrderId;
    private String plateNumber;
    private String preferentialId;
    private String preferentialText;
    private int secTme;
    private String secTmeType;
    private String time;

    public String getActFee() {
        return actFee;
    }

    public String getAlreadyPay() {
        return alreadyPay;
    }

    public String getAlreadyPayTime() {
        return alreadyPayTime;
    }

    public String getAlreadyText() {
        return alreadyText;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getCost() {
        return cost;
    }

    public String getCouponFree() {
        return couponFree;
    }

    public int getDifferenceTime() {
        return differenceTime;
    }

    public String getEntranceTime() {
        return entranceTime;
    }

    public int getFirstTme() {
        return firstTme;
    }

    public String getFirstTmeType() {
        return firstTmeType;
    }

    public int getIsFixed() {
        return IsFixed;
    }

    public String getIsLongRent() {
        return isLongRent;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getParkType() {
        return parkType;
    }

    public String getParkcouponFree() {
        return ParkcouponFree;
    }

    public int getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public int getParkingRestrict() {
        return parkingRestrict;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPaymenCreateTime() {
        return paymenCreateTime;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPreferentialId() {
        return preferentialId;
    }

    public String getPreferentialText() {
        return preferentialText;
    }

    public int getSecTme() {
        return secTme;
    }

    public String getSecTmeType() {
        return secTmeType;
    }

    public String getTime() {
        return time;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public void setActFee(String actFee) {
        this.actFee = actFee;
    }

    public void setAlreadyPay(String alreadyPay) {
        this.alreadyPay = alreadyPay;
    }

    public void setAlreadyPayTime(String alreadyPayTime) {
        this.alreadyPayTime = alreadyPayTime;
    }

    public void setAlreadyText(String alreadyText) {
        this.alreadyText = alreadyText;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCouponFree(String couponFree) {
        this.couponFree = couponFree;
    }

    public void setDifferenceTime(int differenceTime) {
        this.differenceTime = differenceTime;
    }

    public void setEntranceTime(String entranceTime) {
        this.entranceTime = entranceTime;
    }

    public void setFirstTme(int firstTme) {
        this.firstTme = firstTme;
    }

    public void setFirstTmeType(String firstTmeType) {
        this.firstTmeType = firstTmeType;
    }

    /**
     * Writes the capitalised field directly. Renaming the parameter to IsFixed would shadow the
     * field and turn this into a self-assignment that leaves the field unchanged.
     */
    public void setIsFixed(int isFixed) {
        IsFixed = isFixed;
    }

    public void setIsLongRent(String isLongRent) {
        this.isLongRent = isLongRent;
    }

    public void setOnlinePay(boolean onlinePay) {
        this.onlinePay = onlinePay;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setParkType(int parkType) {
        this.parkType = parkType;
    }

    /**
     * This works the same way as setIsFixed: the parameter parkcouponFree and the field
     * ParkcouponFree are separate identifiers.
     */
    public void setParkcouponFree(String parkcouponFree) {
        ParkcouponFree = parkcouponFree;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingRestrict(int parkingRestrict) {
        this.parkingRestrict = parkingRestrict;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymenCreateTime(String paymenCreateTime) {
        this.paymenCreateTime = paymenCreateTime;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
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

    public void setSecTme(int secTme) {
        this.secTme = secTme;
    }

    public void setSecTmeType(String secTmeType) {
        this.secTmeType = secTmeType;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
