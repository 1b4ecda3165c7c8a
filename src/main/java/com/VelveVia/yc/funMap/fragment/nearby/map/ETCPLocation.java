/*
 * Holds a latitude, a longitude, an address and a city for one location. The coordinates default
 * to 0.0.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

public class ETCPLocation {
    private double latitude;
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    private double longitude;
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    private String address;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    /**
     * Private with a setter but no getter, so nothing outside this class can read the value back.
     */
    private String city;
    public void setCity(String city) { this.city = city; }
}
