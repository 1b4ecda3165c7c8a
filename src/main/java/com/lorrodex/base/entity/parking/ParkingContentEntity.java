package com.lorrodex.base.entity.parking;

import java.io.Serializable;
import java.util.List;

/**
 * 停车场地图数据实体类
 */
public class ParkingContentEntity implements Serializable {
    private int count;
    private String isShowBicycleIcon;
    private List<ParkingInfoEntity> parks;

    public int getCount() {
        return count;
    }

    public String getIsShowBicycleIcon() {
        return isShowBicycleIcon;
    }

    public List<ParkingInfoEntity> getParks() {
        return parks;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsShowBicycleIcon(String isShowBicycleIcon) {
        this.isShowBicycleIcon = isShowBicycleIcon;
    }

    public void setParks(List<ParkingInfoEntity> parks) {
        this.parks = parks;
    }
}
