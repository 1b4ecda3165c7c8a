/*
 * Holds a charging station's details as a plain bean: its id, name, address, hours, operator and
 * phone, its three fees and its distance as strings, its coordinates as doubles, and its free and
 * equipment counts as ints. It has no logic, so each value is exactly what was last set.
 */
package com.VelveVia.yc.funMap.activity.pile;

public class ChargingInfo {
    /**
     * The fields are package-private, so code in the same package can read or write them directly
     * without going through the setters.
     */
    String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    String stationName;
    public String getStationName() { return stationName; }
    public void setStationName(String stationName) { this.stationName = stationName; }
    String address;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    String businessHours;
    public String getBusinessHours() { return businessHours; }
    public void setBusinessHours(String businessHours) { this.businessHours = businessHours; }
    String operatorName;
    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }
    String serviceTel;
    public String getServiceTel() { return serviceTel; }
    public void setServiceTel(String serviceTel) { this.serviceTel = serviceTel; }
    /**
     * The electricity, service and park fees are strings, so no arithmetic or total is computed
     * here.
     */
    String electricityFee;
    public String getElectricityFee() { return electricityFee; }
    public void setElectricityFee(String electricityFee) { this.electricityFee = electricityFee; }
    String serviceFee;
    public String getServiceFee() { return serviceFee; }
    public void setServiceFee(String serviceFee) { this.serviceFee = serviceFee; }
    String parkFee;
    public String getParkFee() { return parkFee; }
    public void setParkFee(String parkFee) { this.parkFee = parkFee; }
    /**
     * Stored as text; it is not calculated from lat and lon.
     */
    String distance;
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    /**
     * Primitive doubles default to 0.0, so an unset coordinate cannot be told apart from a real
     * 0.0.
     */
    double lat;
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    double lon;
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    /**
     * Defaults to 0 when unset, the same value a real count of zero would have.
     */
    int free;
    public int getFree() { return free; }
    public void setFree(int free) { this.free = free; }
    /**
     * The totals and free counts are stored independently. Nothing checks that fastCount plus
     * slowCount equals equipmentCount, or that a free count stays at or below its total.
     */
    int equipmentCount;
    public int getEquipmentCount() { return equipmentCount; }
    public void setEquipmentCount(int equipmentCount) { this.equipmentCount = equipmentCount; }
    int fastCount;
    public int getFastCount() { return fastCount; }
    public void setFastCount(int fastCount) { this.fastCount = fastCount; }
    int fastFreeCount;
    public int getFastFreeCount() { return fastFreeCount; }
    public void setFastFreeCount(int fastFreeCount) { this.fastFreeCount = fastFreeCount; }
    int slowCount;
    public int getSlowCount() { return slowCount; }
    public void setSlowCount(int slowCount) { this.slowCount = slowCount; }
    int slowFreeCount;
    public int getSlowFreeCount() { return slowFreeCount; }
    public void setSlowFreeCount(int slowFreeCount) { this.slowFreeCount = slowFreeCount; }
}
