/*
 * Holds the four string fields that identify one parking entry, stored and returned unchanged.
 * ParkingRecordCarFee carries the same four fields alongside its fee data, but nothing in either
 * class converts between them.
 */
package com.VelveVia.yc.entity;

public class ParkingCarRecord {

    /**
     * 	entranceTime (string, optional): 入场时间 ,
     * 	parkIdEnc (string, optional): 停车场ID ,
     * 	recordBusinessType (string, optional): 业务类型 ,
     * 	recordSynId (string, optional): 停车场交易号
     */

    private String entranceTime;
    /**
     * Every field is a String and none is parsed, so entranceTime keeps whatever format the sender
     * used.
     */
    private String parkIdEnc;
    private String recordBusinessType;
    private String recordSynId;

    public String getEntranceTime() {
        return entranceTime;
    }

    public String getParkIdEnc() {
        return parkIdEnc;
    }

    public String getRecordBusinessType() {
        return recordBusinessType;
    }

    public String getRecordSynId() {
        return recordSynId;
    }

    public void setEntranceTime(String entranceTime) {
        this.entranceTime = entranceTime;
    }

    public void setParkIdEnc(String parkIdEnc) {
        this.parkIdEnc = parkIdEnc;
    }

    public void setRecordBusinessType(String recordBusinessType) {
        this.recordBusinessType = recordBusinessType;
    }

    public void setRecordSynId(String recordSynId) {
        this.recordSynId = recordSynId;
    }
}
