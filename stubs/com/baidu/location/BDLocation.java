// Stand-in for Baidu Location SDK (not served by any registry): a located point; the address fields stay empty.
package com.baidu.location;

public class BDLocation {
    private double latitude, longitude;
    private String addrStr, city, cityCode, province;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }
}
