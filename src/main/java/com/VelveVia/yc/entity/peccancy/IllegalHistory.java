/*
 * Describes one stored plate's violation query record: the plate and its city and province ids,
 * the required frame and engine number lengths, an authorization status, a completion flag, a
 * rules flag, a handling address and a nested StatisticalEntity with fine, count and points. The
 * derived total accessors return 0 when the StatisticalEntity is missing, so a record without
 * statistics still yields numbers. Flag checks compare the raw strings against fixed codes through
 * StringUtil.isEqualSafe instead of parsing them as numbers.
 */
package com.VelveVia.yc.entity.peccancy;

import com.lorrodex.base.util.StringUtil;

import java.io.Serializable;

public class IllegalHistory implements Serializable {
    /**
     * Codes compared with authStatus: isAuth matches only "1", and isCanQueryPeccancy also accepts
     * "2".
     */
    private static String IS_AUTH = "1";
    private static String IS_OLD_QUERY = "2";

    /*私有字段和字段说明始终要对应*/
    private String authStatus;//是否授权
    private String carCodeLen;//车架号位数 车辆的识别代号，又称“VIN码”，车设备码，是由17位（也有16位或18位）字母和数字
    private String carEngineLen;//发动机位数 一般为5 6 7位
    private String cityId;//城市id 1
    private String cityName;//城市名称 北京
    private String isNotPlate;//是否完成，只有“0”才是可以进行下一步操作的
    private String h5;//处理地址
    private String id;//违章key
    private String isNotRules;//违章规则，"1" 表示没有规则
    private String lastQueryTime;//最后查询时间
    private String plate;//车牌号 京A001
    private String plateId;//车牌id id
    private String provinceId;//省份ID
    private StatisticalEntity statistical;//罚单，罚点等信息

    public String getAuthStatus() {
        return authStatus;
    }

    public String getCarCodeLen() {
        return carCodeLen;
    }

    public String getCarEngineLen() {
        return carEngineLen;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }


    public String getH5() {
        return h5;
    }

    public String getId() {
        return id;
    }

    public String getLastQueryTime() {
        return lastQueryTime;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public StatisticalEntity getStatistical() {
        return statistical;
    }

    /**
     * Gives the total fine as a double: 0 when there are no statistics or the fine string is null
     * or empty, otherwise the parsed value, so "200.5" gives 200.5.
     */
    public double getTotalFine() {
        if (getStatistical() == null) {
            return 0;
        }

        String fine = getStatistical().getTotalFine();

        /*这里对返回的数据进行保护*/
        return StringUtil.isNullOrEmpty(fine) ? 0 : Double.valueOf(fine);
    }

    public int getTotalNumber() {
        if (getStatistical() == null) {
            return 0;
        } else {
            return getStatistical().getTotalNumber();
        }
    }

    public int getTotalPoints() {
        if (getStatistical() == null) {
            return 0;
        } else {
            return getStatistical().getTotalPoints();
        }
    }

    /**
     * True unless isNotRules matches "1"; isNotRules() makes the same comparison without the
     * negation.
     */
    public boolean hasRules() {
        return !StringUtil.isEqualSafe(isNotRules,"1");
    }


    public boolean isAuth() {
        return StringUtil.isEqualSafe(authStatus, IS_AUTH);
    }

    /*是否可以查询违章*/
    public boolean isCanQueryPeccancy() {
        // Querying is allowed when authStatus is "1", through isAuth, or "2"; any other status
        // gives false.
        return isAuth() || StringUtil.isEqualSafe(authStatus, IS_OLD_QUERY);
    }

    /**
     * 判断是否可以进行下一步操作 isNotPlate 只有等于0的时候才可以进行下一步操作
     */
    public boolean isComplete() {
        return StringUtil.isEqualSafe("0", isNotPlate);
    }


    public boolean isNotRules() {
        return StringUtil.isEqualSafe("1", isNotRules);
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setCarCodeLen(String carCodeLen) {
        this.carCodeLen = carCodeLen;
    }

    public void setCarEngineLen(String carEngineLen) {
        this.carEngineLen = carEngineLen;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Although named setComplete, it writes isNotPlate, the string that isComplete later compares
     * with "0".
     */
    public void setComplete(String isNotPlate) {
        this.isNotPlate = isNotPlate;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNotRules(String isNotRules) {
        this.isNotRules = isNotRules;
    }

    public void setLastQueryTime(String lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStatistical(StatisticalEntity statistical) {
        this.statistical = statistical;
    }


}
