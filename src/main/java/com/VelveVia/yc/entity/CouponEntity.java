package com.VelveVia.yc.entity;

/**
 * Plain holder for one coupon's values: name, type, value, constraint text, absolute expiry time
 * and time left. Unlike the response classes here, it does not extend BaseEntity.
 */
public class CouponEntity {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String coupon_type;
    public String getCoupon_type() { return coupon_type; }
    public void setCoupon_type(String coupon_type) { this.coupon_type = coupon_type; }
    /**
     * coupon_value is a string even when it holds a number, so it must be parsed before any
     * arithmetic.
     */
    private String coupon_value;
    public String getCoupon_value() { return coupon_value; }
    public void setCoupon_value(String coupon_value) { this.coupon_value = coupon_value; }
    private String constrainsText;
    public String getConstrainsText() { return constrainsText; }
    public void setConstrainsText(String constrainsText) { this.constrainsText = constrainsText; }
    private String absolute_expire_time;
    public String getAbsolute_expire_time() { return absolute_expire_time; }
    public void setAbsolute_expire_time(String absolute_expire_time) { this.absolute_expire_time = absolute_expire_time; }
    private String leftTime;
    public String getLeftTime() { return leftTime; }
    public void setLeftTime(String leftTime) { this.leftTime = leftTime; }
}
