/*
 * Plain data holder for the String fields carId, carLockStatus, orderPayStatusEntityStr,
 * payInfoEntityStr and synId, with plain getters and setters and no logic or validation.
 */
package com.VelveVia.yc.activity.pay;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go into Intent extras or through Java serialization;
 * every field is a String, which serializes as is.
 */
public class PayStatusInfos implements Serializable {
    private String carId;
    private String carLockStatus;
    private String orderPayStatusEntityStr;
    private String payInfoEntityStr;
    private String synId;

    public String getCarId() {
        return carId;
    }

    public String getCarLockStatus() {
        return carLockStatus;
    }

    public String getOrderPayStatusEntityStr() {
        return orderPayStatusEntityStr;
    }

    public String getPayInfoEntityStr() {
        return payInfoEntityStr;
    }

    public String getSynId() {
        return synId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarLockStatus(String carLockStatus) {
        this.carLockStatus = carLockStatus;
    }

    public void setOrderPayStatusEntityStr(String orderPayStatusEntityStr) {
        this.orderPayStatusEntityStr = orderPayStatusEntityStr;
    }

    public void setPayInfoEntityStr(String payInfoEntityStr) {
        this.payInfoEntityStr = payInfoEntityStr;
    }

    public void setSynId(String synId) {
        this.synId = synId;
    }
}
