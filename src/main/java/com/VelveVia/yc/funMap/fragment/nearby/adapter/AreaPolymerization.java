/*
 * Holds an area's coordinates, district name and parking count as a plain bean.
 */
package com.VelveVia.yc.funMap.fragment.nearby.adapter;

public class AreaPolymerization {
    /**
     * Boxed Doubles, so the coordinates may be null and must be checked before being unboxed.
     */
    Double lat;
    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }
    Double lon;
    public Double getLon() { return lon; }
    public void setLon(Double lon) { this.lon = lon; }
    String district;
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    int parkingCount;
    public int getParkingCount() { return parkingCount; }
    public void setParkingCount(int parkingCount) { this.parkingCount = parkingCount; }
}
