/*
 * A serializable value object of four plain string properties, each null until set and returned
 * unchanged; no field is parsed or validated.
 */
package com.VelveVia.yc.entity.parking;

import java.io.Serializable;

/*当前停车信息*/

public class ParkingNowInfo implements Serializable {

    /**
     * Fixed serialization version: keep it when adding fields so that earlier streams still
     * deserialize; changing it makes Java deserialization reject those streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 85027068201607L;
    /*入场时间*/
    private String entranceTime;
    /*订单号*/
    private String orderid;
    /*停车场*/
    private String parkingName;
    /*车牌*/
    private String plateNumber;

    public String getEntranceTime() {
        return entranceTime;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setEntranceTime(String entranceTime) {
        this.entranceTime = entranceTime;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
