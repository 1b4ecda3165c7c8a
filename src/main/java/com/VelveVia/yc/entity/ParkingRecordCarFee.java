/*
 * Holds one parking record's fee summary: plate data, times, and the amounts due, paid and
 * discounted. Every field is kept as text except the plate-colour flag. The record-identifying
 * fields repeat those of ParkingCarRecord. Getters return exactly what the setters stored, with no
 * null fallback and no parsing.
 */
package com.VelveVia.yc.entity;

public class ParkingRecordCarFee {

    /**
     * 	calculateWithPlateColor (boolean, optional): 计费车牌是否加颜色 ,
     * 	carNumber (string, optional): 计费车牌 ,
     * 	entranceTime (string, optional): 入场时间 ,
     * 	needPayFee (string, optional): 待缴费用 ,
     * 	onlineChargeTime (string, optional): 联机缴费时间 ,
     * 	parkCouponFee (string, optional): 停车券优惠 ,
     * 	parkIdEnc (string, optional): 停车场ID ,
     * 	parkingName (string, optional): 停车场名称 ,
     * 	payedFee (string, optional): 已交费用 ,
     * 	plateNumber (string, optional): 车牌(带颜色) ,
     * 	receivableFee (string, optional): 应缴费用 ,
     * 	recordBusinessType (string, optional): 业务类型 ,
     * 	recordSynId (string, optional): 停车场交易号 ,
     * 	stayTime (string, optional): 停留时间
     */

    private Boolean calculateWithPlateColor;
    /**
     * carNumber and plateNumber are separate fields; no code here chooses between them based on
     * calculateWithPlateColor.
     */
    private String carNumber;
    private String entranceTime;
    /**
     * The fee amounts are Strings, so summing or comparing them needs parsing first. Nothing here
     * relates the fee fields to one another.
     */
    private String needPayFee;
    private String onlineChargeTime;
    private String parkCouponFee;
    private String parkIdEnc;
    private String parkingName;
    private String payedFee;
    private String plateNumber;
    private String receivableFee;
    private String recordBusinessType;
    private String recordSynId;
    private String stayTime;

    /**
     * Returns the boxed Boolean, which is null when never set; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getCalculateWithPlateColor() {
        return calculateWithPlateColor;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getEntranceTime() {
        return entranceTime;
    }

    public String getNeedPayFee() {
        return needPayFee;
    }

    public String getOnlineChargeTime() {
        return onlineChargeTime;
    }

    public String getParkCouponFee() {
        return parkCouponFee;
    }

    public String getParkIdEnc() {
        return parkIdEnc;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPayedFee() {
        return payedFee;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getReceivableFee() {
        return receivableFee;
    }

    public String getRecordBusinessType() {
        return recordBusinessType;
    }

    public String getRecordSynId() {
        return recordSynId;
    }

    public String getStayTime() {
        return stayTime;
    }

    /**
     * Accepts null as a third state, distinct from true and false.
     */
    public void setCalculateWithPlateColor(Boolean calculateWithPlateColor) {
        this.calculateWithPlateColor = calculateWithPlateColor;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setEntranceTime(String entranceTime) {
        this.entranceTime = entranceTime;
    }

    public void setNeedPayFee(String needPayFee) {
        this.needPayFee = needPayFee;
    }

    public void setOnlineChargeTime(String onlineChargeTime) {
        this.onlineChargeTime = onlineChargeTime;
    }

    public void setParkCouponFee(String parkCouponFee) {
        this.parkCouponFee = parkCouponFee;
    }

    public void setParkIdEnc(String parkIdEnc) {
        this.parkIdEnc = parkIdEnc;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setPayedFee(String payedFee) {
        this.payedFee = payedFee;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setReceivableFee(String receivableFee) {
        this.receivableFee = receivableFee;
    }

    public void setRecordBusinessType(String recordBusinessType) {
        this.recordBusinessType = recordBusinessType;
    }

    public void setRecordSynId(String recordSynId) {
        this.recordSynId = recordSynId;
    }

    /**
     * stayTime is stored as given text; no unit or format is imposed here.
     */
    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

}
