/*
 * Plain data holder for a registered plate: the plate text, its frame and engine numbers, city and
 * province ids and names, a user id, a status code and three long values named for creation, last
 * query and last update. It only stores and returns values. It does not implement Serializable, so
 * unlike the other peccancy entities it cannot be put into a Bundle or Intent as a Serializable
 * extra.
 */
package com.VelveVia.yc.entity.peccancy;

public class PlateEntity {

    private String carCode;
    private String carEngine;
    private String cityId;
    private String cityName;
    /**
     * Primitive fields like this one default to 0, so an unset createAt, queryAt, updateAt, status
     * or userId reads back as 0 rather than null.
     */
    private long createAt;
    /**
     * id and plateId are two separate string identifiers, each set and read on its own.
     */
    private String id;
    private String plate;
    private String plateId;
    private String provinceId;
    private long queryAt;
    private int status;
    private long updateAt;
    private int userId;

    public String getCarCode() {
        return carCode;
    }

    public String getCarEngine() {
        return carEngine;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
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

    public long getQueryAt() {
        return queryAt;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarEngine(String carEngine) {
        this.carEngine = carEngine;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setQueryAt(long queryAt) {
        this.queryAt = queryAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
