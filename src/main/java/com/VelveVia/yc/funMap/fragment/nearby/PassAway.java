/*
 * Plain holder of a point's coordinates plus three int codes: type, park type and a primary
 * marker. Every value defaults to zero when unset.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

public class PassAway {
    double lat;
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    double lon;
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    int parkType;
    public int getParkType() { return parkType; }
    public void setParkType(int parkType) { this.parkType = parkType; }
    /**
     * An int rather than a boolean, so 0 is both the default and a possible real value.
     */
    int isPrimary;
    public int getIsPrimary() { return isPrimary; }
    public void setIsPrimary(int isPrimary) { this.isPrimary = isPrimary; }
}
