/*
 * Holds a location as boxed coordinates, along with a level, a location text and a times count,
 * and has no logic.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

public class StickerInfo {
    /**
     * Boxed Double, so null can mean unset. Unboxing a null value into a double throws a
     * NullPointerException.
     */
    Double lat;
    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }
    Double lon;
    public Double getLon() { return lon; }
    public void setLon(Double lon) { this.lon = lon; }
    int level;
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    String location;
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    int times;
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }
}
