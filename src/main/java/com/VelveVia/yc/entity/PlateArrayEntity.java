/*
 * Holds a single plate number string, readable and settable, that starts as null.
 */
package com.VelveVia.yc.entity;

public class PlateArrayEntity {
    private String plateNumber;
    public String getPlateNumber() { return plateNumber; }
    public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }
}
