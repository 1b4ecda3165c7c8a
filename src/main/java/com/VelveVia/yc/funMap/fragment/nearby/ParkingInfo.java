/*
 * Holds one parking lot record as plain fields behind getter and setter pairs, with no logic
 * beyond a null check on the payment type. MapParkingAdapter reads a lot's name, tail tags,
 * distance, payment type and type string from it, and hands the whole object back through its
 * click listener. Most text values, distance and money amounts included, are kept as strings, so
 * any number must be parsed out by the caller, as the adapter does for distance. Lists are stored
 * and returned by reference, so changes made through a getter's result show in this object.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import com.VelveVia.yc.funMap.fragment.nearby.scroll.ParkingTag;

import java.util.List;

public class ParkingInfo {

    String businessHours;

    String capacityStatus;

    String chargeSupport;

    String commuter;

    /**
     * Free text; the list row shows only the first number found in it, so it must hold that number
     * and must not be null when the row is bound.
     */
    String distance;

    /**
     * Separate from headTagsV2; this list is read through getHeadTags, while headTagsV2 is exposed
     * only as the tail tags.
     */
    List<ParkingTag> headTags;

    String id;

    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real zero
     * value.
     */
    double lat;

    double lon;

    String mapRateDesc;

    String maxDayMoney;

    String minFreeTime;

    String minFreeTimeDesc;

    List<OutLines> outlines;

    String parkAddr;

    String parkAttributeName;

    int parkTypeCode;

    String parkingBusinessCategory;

    String parkingName;

    String parkingType;

    List<PassAway> passageway;

    String payType;

    int suggestionTag;

    String suggestionTagDesc;

    List<ParkingTag> tags;

    String totalSpaces;

    /**
     * Compared against the literal "ss" by MapParkingAdapter to pick the row label and the logged
     * click event.
     */
    String type;

    String tParkingSpaceNum;

    /**
     * Read and written only through getTailTags and setTailTags; the list row builds its status
     * text from this list, not from headTags or tags.
     */
    List<ParkingTag> headTagsV2;

    public String getBusinessHours() {
        return businessHours;
    }

    public String getCapacityStatus() {
        return capacityStatus;
    }

    public String getChargeSupport() {
        return chargeSupport;
    }

    public String getCommuter() {
        return commuter;
    }

    public String getDistance() {
        return distance;
    }

    public List<ParkingTag> getHeadTags() {
        return headTags;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMapRateDesc() {
        return mapRateDesc;
    }

    public String getMaxDayMoney() {
        return maxDayMoney;
    }

    public String getMinFreeTime() {
        return minFreeTime;
    }

    public String getMinFreeTimeDesc() {
        return minFreeTimeDesc;
    }

    public List<OutLines> getOutlines() {
        return outlines;
    }

    public String getParkAddr() {
        return parkAddr;
    }

    public String getParkAttributeName() {
        return parkAttributeName;
    }

    public int getParkTypeCode() {
        return parkTypeCode;
    }

    public String getParkingBusinessCategory() {
        return parkingBusinessCategory;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingType() {
        return parkingType;
    }

    public List<PassAway> getPassageway() {
        return passageway;
    }

    /**
     * Unlike every other getter, turns a null payment type into an empty string, so callers can
     * test it with TextUtils.isEmpty or show it without a null check.
     */
    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public int getSuggestionTag() {
        return suggestionTag;
    }

    public String getSuggestionTagDesc() {
        return suggestionTagDesc;
    }

    public List<ParkingTag> getTags() {
        return tags;
    }

    /**
     * Returns headTagsV2; the method name differs from the field, so search for both when changing
     * either.
     */
    public List<ParkingTag> getTailTags() {
        return headTagsV2;
    }

    public String getTotalSpaces() {
        return totalSpaces;
    }

    public String getType() {
        return type;
    }

    public String gettParkingSpaceNum() {
        return tParkingSpaceNum;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setCapacityStatus(String capacityStatus) {
        this.capacityStatus = capacityStatus;
    }

    public void setChargeSupport(String chargeSupport) {
        this.chargeSupport = chargeSupport;
    }

    public void setCommuter(String commuter) {
        this.commuter = commuter;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeadTags(List<ParkingTag> headTags) {
        this.headTags = headTags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMapRateDesc(String mapRateDesc) {
        this.mapRateDesc = mapRateDesc;
    }

    public void setMaxDayMoney(String maxDayMoney) {
        this.maxDayMoney = maxDayMoney;
    }

    public void setMinFreeTime(String minFreeTime) {
        this.minFreeTime = minFreeTime;
    }

    public void setMinFreeTimeDesc(String minFreeTimeDesc) {
        this.minFreeTimeDesc = minFreeTimeDesc;
    }

    public void setOutlines(List<OutLines> outlines) {
        this.outlines = outlines;
    }

    public void setParkAddr(String parkAddr) {
        this.parkAddr = parkAddr;
    }

    public void setParkAttributeName(String parkAttributeName) {
        this.parkAttributeName = parkAttributeName;
    }

    public void setParkTypeCode(int parkTypeCode) {
        this.parkTypeCode = parkTypeCode;
    }

    public void setParkingBusinessCategory(String parkingBusinessCategory) {
        this.parkingBusinessCategory = parkingBusinessCategory;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPassageway(List<PassAway> passageway) {
        this.passageway = passageway;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSuggestionTag(int suggestionTag) {
        this.suggestionTag = suggestionTag;
    }

    public void setSuggestionTagDesc(String suggestionTagDesc) {
        this.suggestionTagDesc = suggestionTagDesc;
    }

    public void setTags(List<ParkingTag> tags) {
        this.tags = tags;
    }
    /**
     * Stores into headTagsV2, the same field getTailTags returns.
     */
    public void setTailTags(List<ParkingTag> headTagsV2) {
        this.headTagsV2 = headTagsV2;
    }

    public void setTotalSpaces(String totalSpaces) {
        this.totalSpaces = totalSpaces;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void settParkingSpaceNum(String tParkingSpaceNum) {
        this.tParkingSpaceNum = tParkingSpaceNum;
    }
}
