/*
 * Models one province: its id string, name, plate prefix and the CityEntity list nested under it,
 * plus an isSelect flag that the sample payload above does not contain. That flag stays false
 * after parsing unless setSelect is called.
 */
package com.VelveVia.yc.entity.peccancy;

import java.io.Serializable;
import java.util.List;

/**
 * 省份实体 包含省份拥有的城市
 */
public class ProvinceEntity implements Serializable {
    /**
     * cities : [{"code":"1","name":"北京","carCodeLen":"5","proxyEnable":"1","cityId":",1,","carEngineLen":"6","carOwnerLen":"0","provinceId":",2,3,4,5,6,7,8,9,","carNumberPrefix":"京允许 京拒绝"}]
     * provinceId : ,1,
     * provinceName : 北京
     * provincePrefix : 京;
     */
    private String provinceId;//省份编号 id集合 或者id
    private String provinceName;//省份名称
    private String provincePrefix;//省份对应的前缀

    /**
     * Selection state changed through setSelect and read through isSelect; it defaults to false.
     */
    private boolean isSelect;

    //isSelect 是否选中
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Stays null until setCities runs, so code iterating getCities must handle a null list as well
     * as an empty one.
     */
    private List<CityEntity> cities;//城市集合的信息


    public List<CityEntity> getCities() {
        return cities;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvincePrefix() {
        return provincePrefix;
    }

    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvincePrefix(String provincePrefix) {
        this.provincePrefix = provincePrefix;
    }
}
