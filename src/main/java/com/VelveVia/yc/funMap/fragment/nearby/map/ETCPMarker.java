/*
 * Links a Baidu map Marker to the item it stands for: a parking or sticker record, an id, a
 * distance and an int type. A type and a few display flags sit beside it. The class only stores
 * these values; nothing here checks that the type matches which info object is set.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import com.VelveVia.yc.funMap.fragment.nearby.ParkingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.StickerInfo;
import com.baidu.mapapi.map.Marker;

public class ETCPMarker {
    /**
     * The four type codes run from 1 to 4. A marker whose type was never set holds 0, which
     * matches none of them.
     */
    public static final int TYPE_PARKING = 1;
    public static final int TYPE_RANGE_PARKING = 2;
    public static final int TYPE_CHARGING = 3;
    public static final int TYPE_BIKE = 4;
    private Marker marker;
    public Marker getMarker() { return marker; }
    public void setMarker(Marker marker) { this.marker = marker; }
    private ParkingInfo parkingInfo;
    public ParkingInfo getParkingInfo() { return parkingInfo; }
    public void setParkingInfo(ParkingInfo parkingInfo) { this.parkingInfo = parkingInfo; }
    private StickerInfo stickerInfo;
    public StickerInfo getStickerInfo() { return stickerInfo; }
    public void setStickerInfo(StickerInfo stickerInfo) { this.stickerInfo = stickerInfo; }
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    private String distance;
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * This and the two fields below have setters but no getters. Only parkingStatus and
     * isETCPParking, being package-private, can still be read within this package.
     */
    private int typeImg;
    public void setTypeImg(int typeImg) { this.typeImg = typeImg; }
    int parkingStatus;
    public void setParkingStatus(int parkingStatus) { this.parkingStatus = parkingStatus; }
    boolean isETCPParking;
    public void setETCPParking(boolean isETCPParking) { this.isETCPParking = isETCPParking; }
}
