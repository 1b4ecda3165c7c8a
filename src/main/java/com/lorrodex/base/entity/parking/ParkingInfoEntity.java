package com.lorrodex.base.entity.parking;

import com.lorrodex.base.R;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkingInfoEntity implements Serializable {
    public static final String REQUEST_START_INDEX = "0";
    // 扣费方式编码，5 表示支持线上支付
    public static final String PAY_METHOD = "5";
    public static final int LIST_TAB_PARKING_TYPE = 0;
    /**
     * 停车场Id
     */
    private String parkId;
    /**
     * 停车场纬度
     */
    private double lat;
    /**
     * 停车场经度
     */
    private double lon;
    /**
     * 停车场地址
     */
    private String address;
    /**
     * 停车场名称
     */
    private String parkName;
    /**
     * 停车场剩余车位数
     */
    private String availableLots;
    /**
     * 停车场小时收费
     */
    private String feeHour;
    /**
     * 距离与单位
     */
    private String distanceStr;
    private List<ParkTagEntity> parkTag;
    private String mapRateDesc;
    /**
     * Type 停车场类型
     */
    private String Type;
    /**
     * parkSource
     * 停车场来源
     */
    private int parkSource = LIST_TAB_PARKING_TYPE;

    //停车场图标
    private String parkIcon = "";
    /**
     * 最小优惠时长
     */
    private String minFreeTimes;

    /**
     * 最大优惠金额
     */
    private String maxDayMoney;

    //停车场单位时间费用描述文本
    private String feeDesc;
    /**
     * 提示类型
     */
    private String hintType;

    private String lotsLevel;

    /**
     * 是否为共享单车停车点
     */
    private String isShareBicyclePark;

    public static List<ParkingInfoEntity> getParkingData(List<ParkingInfoEntity> parkingEntityList, boolean isFromDetail) {
        if (parkingEntityList == null) {
            return null;
        }
        if (isFromDetail) {
            return parkingEntityList;
        } else {
            List<ParkingInfoEntity> result = new ArrayList<>();
            for (int i = 0; i < parkingEntityList.size(); i++) {
                if (parkingEntityList.get(i).isSuppportOnLinePay()) {
                    result.add(parkingEntityList.get(i));
                }
            }
            return result;
        }
    }

    public String getLotsLevel() {
        return lotsLevel;
    }

    public void setLotsLevel(String lotsLevel) {
        this.lotsLevel = lotsLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ParkingInfoEntity) {
            ParkingInfoEntity p = (ParkingInfoEntity) obj;
            return StringUtil.isEqualSafe(getParkId(), p.getParkId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        String id = getParkId();
        return id == null ? 0 : id.hashCode();
    }

    public String getAddress() {
        return address;
    }

    public String getAvailableLots() {
        return availableLots;
    }

    public String getDisplayFeeHour() {
        return StringUtil.abbreviateShort(getFeeHour());
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public String getFeeHour() {
        return feeHour;
    }

    public String getHintType() {
        return hintType;
    }

    public String getIsShareBicyclePark() {
        return isShareBicyclePark == null ? "" : isShareBicyclePark;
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

    public String getMapRateDescEsq() {
        return StringUtil.abbreviateLong(mapRateDesc);
    }

    public String getMaxDayMoney() {
        return maxDayMoney;
    }

    public String getMinFreeTimes() {
        return minFreeTimes;
    }

    public String getParkIcon() {
        return parkIcon;
    }

    public String getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public int getParkSource() {
        return parkSource;
    }

    public List<ParkTagEntity> getParkTag() {
        return parkTag;
    }

    public String getType() {
        return Type;
    }

    public boolean hasMaxDayMoney() {
        if (StringUtil.isEqualSafe(EtcpBaseApplication.appContext.getString(R.string.default_value), maxDayMoney)) {
            return false;
        }
        return true;
    }

    public boolean hasMinFreeTimes() {
        if (StringUtil.isEqualSafe(EtcpBaseApplication.appContext.getString(R.string.default_value), minFreeTimes)) {
            return false;
        }
        return true;
    }

    public boolean isNervous() {
        String availableLotsStr = getAvailableLots();
        int avlots = 0;
        try {
            if (!isThridPark()) {
                avlots = Integer.valueOf(getAvailableLots());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (avlots <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSuppportOnLinePay() {
        if (parkTag == null || parkTag.size() == 0) {
            return false;
        }
        ParkTagEntity tagEntity = parkTag.get(0);
        if (tagEntity == null) {
            return false;
        }
        return StringUtil.isEqualSafe(tagEntity.getCode(), PAY_METHOD);
    }

    public boolean isThridPark() {
        return parkSource != LIST_TAB_PARKING_TYPE;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvailableLots(String availableLots) {
        this.availableLots = availableLots;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public void setFeeHour(String feeHour) {
        this.feeHour = feeHour;
    }

    public void setHintType(String hintType) {
        this.hintType = hintType;
    }

    public void setIsShareBicyclePark(String isShareBicyclePark) {
        this.isShareBicyclePark = isShareBicyclePark;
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

    public void setMinFreeTimes(String minFreeTimes) {
        this.minFreeTimes = minFreeTimes;
    }

    public void setParkIcon(String parkIcon) {
        this.parkIcon = parkIcon;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkSource(int parkSource) {
        this.parkSource = parkSource;
    }

    public void setParkTag(List<ParkTagEntity> parkTag) {
        this.parkTag = parkTag;
    }

    public void setType(String type) {
        this.Type = type;
    }

}
