/*
 * Holds one city's settings for a violation query: how many characters of the frame number and
 * engine number the city asks for, its plate prefixes, a proxy status and the comma-wrapped city
 * and province id lists. Every value is kept as a string. getCheckCarCodeLen and getCheckEngineLen
 * turn the two length strings into ints, falling back to 0 when a string does not pass
 * StringUtil.isInteger, so callers get a number without handling a parse failure.
 */
package com.VelveVia.yc.entity.peccancy;

import com.lorrodex.base.util.StringUtil;

import java.io.Serializable;

public class CityEntity implements Serializable {
    /**
     * code : 1
     * name : 北京
     * carCodeLen : 5
     * proxyEnable : 1
     * cityId : ,1,
     * carEngineLen : 6
     * carOwnerLen : 0
     * provinceId : ,2,3,4,5,6,7,8,9,
     * carNumberPrefix : 京允许 京拒绝
     */
    private String carCodeLen;//车架号位数
    private String carEngineLen;//发动机号位数
    private String carNumberPrefix;//车牌前缀
    /**
     * Stored and returned exactly as given; unlike the frame and engine lengths it has no numeric
     * accessor.
     */
    private String carOwnerLen;
    private String cityId;//	,1,
    private String name;//	北京
    private String provinceId;//	,2,3,4,5,6,7,8,9,
    private String proxyEnable;//代理状态

    public String getCarCodeLen() {
        return carCodeLen;
    }

    public String getCarEngineLen() {
        return carEngineLen;
    }

    public String getCarNumberPrefix() {
        return carNumberPrefix;
    }

    public String getCarOwnerLen() {
        return carOwnerLen;
    }

    /** 检测车架号位数 */

    /**
     * @return 默认返回 0
     */

    public int getCheckCarCodeLen() {
        // The check comes first so Integer.parseInt only sees strings the helper accepts; for
        // example a carCodeLen of "5" that passes gives 5, while a rejected value gives 0.
        if (!StringUtil.isInteger(carCodeLen)) {
            return 0;
        }
        return Integer.parseInt(carCodeLen);
    }

    /**
     * @return 默認返回 0
     */

    public int getCheckEngineLen() {
        // Same guard as getCheckCarCodeLen, applied to carEngineLen: a passing "6" gives 6, and a
        // rejected value gives 0.
        if (!StringUtil.isInteger(carEngineLen)) {
            return 0;
        }
        return Integer.parseInt(carEngineLen);
    }

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProxyEnable() {
        return proxyEnable;
    }


    public void setCarCodeLen(String carCodeLen) {
        this.carCodeLen = carCodeLen;
    }

    public void setCarEngineLen(String carEngineLen) {
        this.carEngineLen = carEngineLen;
    }

    public void setCarNumberPrefix(String carNumberPrefix) {
        this.carNumberPrefix = carNumberPrefix;
    }

    public void setCarOwnerLen(String carOwnerLen) {
        this.carOwnerLen = carOwnerLen;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProxyEnable(String proxyEnable) {
        this.proxyEnable = proxyEnable;
    }
}
