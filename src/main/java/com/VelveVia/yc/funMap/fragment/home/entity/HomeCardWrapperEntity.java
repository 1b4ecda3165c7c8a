/*
 * Wraps one parking fee record with the state a home card needs to show it: a type code from the
 * TYPE_ constants, description and bad-debt texts, a paid amount, a selected position and two
 * flags. It only holds values; nothing here derives the type from the record.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

public class HomeCardWrapperEntity {

    /**
     * The ten codes run 0 to 9; type starts at 0, which equals TYPE_ADD, and setType stores any
     * int unchecked.
     */
    public static final int TYPE_ADD = 0, TYPE_OUT = 1, TYPE_PAY = 2, TYPE_PAID = 3, TYPE_PAID_TIME_OUT = 4, TYPE_LONG_RENT = 5, TYPE_NO_DATA = 6, TYPE_GET_DATA = 7, TYPE_NO_SUPPORT_ONLINE_PAY = 8, TYPE_PAID_QR_CODE = 9;

    private int type;
    /**
     * No defaults here, so these getters return null until set, except getCarLockStatus, which
     * maps null to "".
     */
    private String description, carLockStatus;
    private String badDebtText, badOrderId;
    //已缴费金额
    private String alsoPay = "0.00";
    private HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity;//缴费信息
    private int selectPosition = -1;//选中的通道
    private boolean isPayFinish = true;//是否缴费完成或失败
    private boolean isRefreshLoading = false;//刷新时显示loading

    public String getAlsoPay() {
        return alsoPay;
    }

    public String getBadDebtText() {
        return badDebtText;
    }

    public String getBadOrderId() {
        return badOrderId;
    }

    public String getCarLockStatus() {
        return carLockStatus == null ? "" : carLockStatus;
    }

    public String getDescription() {
        return description;
    }

    /**
     * With no record stored, each call returns a new empty ParkingFeeInfosEntity that is not kept,
     * so changes made to it are lost.
     */
    public HomeCardEntity.DataEntity.ParkingFeeInfosEntity getParkingFeeInfosEntity() {
        return parkingFeeInfosEntity == null ? new HomeCardEntity.DataEntity.ParkingFeeInfosEntity() : parkingFeeInfosEntity;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public int getType() {
        return type;
    }

    public boolean isPayFinish() {
        return isPayFinish;
    }

    public boolean isRefreshLoading() {
        return isRefreshLoading;
    }

    public void setAlsoPay(String alsoPay) {
        this.alsoPay = alsoPay;
    }

    public void setBadDebtText(String badDebtText) {
        this.badDebtText = badDebtText;
    }

    public void setBadOrderId(String badOrderId) {
        this.badOrderId = badOrderId;
    }

    public void setCarLockStatus(String carLockStatus) {
        this.carLockStatus = carLockStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParkingFeeInfosEntity(HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity) {
        this.parkingFeeInfosEntity = parkingFeeInfosEntity;
    }

    public void setPayFinish(boolean payFinish) {
        isPayFinish = payFinish;
    }

    public void setRefreshLoading(boolean refreshLoading) {
        isRefreshLoading = refreshLoading;
    }

    /**
     * Any int is stored as given; the default -1 lies outside every list index.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setType(int type) {
        this.type = type;
    }
}
