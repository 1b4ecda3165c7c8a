/*
 * Describes one wallet row: display texts, colors, an icon given as a resource id or a URL, a
 * click URL, a free-switch flag and a pay way. Every string getter except getIcon turns null into
 * "", so the flag checks built on them never see null. A copy constructor duplicates a row through
 * those getters.
 */
package com.VelveVia.yc.entity;

/**
 * 钱包的Item的数据结构
 */
public class PayInfoItem {
    /**
     * Starts at -1 until setIconId runs.
     */
    private int iconId = -1;// 图标的资源id
    /**
     * String fields start as "" so a new row reads as empty text; setters can still store null,
     * which the getters mask.
     */
    private String name = "";
    private String leftColor = "";
    private String value = "";
    private String rightColor = "";
    private String icon = "";// url
    private String clickUrl = "";// url
    private String freeSwitch = "";
    private String freeColor = "";
    private String payWay = "";//支付方式




    public String getClickUrl() {
        return clickUrl == null ? "" : clickUrl;
    }

    public String getFreeColor() {
        return freeColor == null ? "" : freeColor;
    }

    public String getFreeSwitch() {
        return freeSwitch == null ? "" : freeSwitch;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconId() {
        return iconId;
    }

    public String getLeftColor() {
        return leftColor == null ? "" : leftColor;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPayWay() {
        return payWay == null ? "" : payWay;
    }

    public String getRightColor() {
        return rightColor == null ? "" : rightColor;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    // 免密开关:1支持 0不支持
    public boolean isFree() {
        // This goes through getFreeSwitch, so a null freeSwitch reads as "" and gives false.
        // Only "1" counts as supported.
        return getFreeSwitch().equalsIgnoreCase("1");
    }

    // 是否隐藏
    public boolean isHidden() {
        // True for "0" or an empty switch, and for null too because getFreeSwitch maps it to "".
        // Any other value, such as "1" or "2", leaves the row shown, and only "1" also makes
        // isFree true.
        if (getFreeSwitch().equalsIgnoreCase("0") || getFreeSwitch().equalsIgnoreCase("")) {
            return true;
        }
        return false;
    }

    public boolean isParkingCoupon(){
        // True only for pay way "11"; a null pay way reads as "" through the getter and gives
        // false.
        return  "11".equalsIgnoreCase(getPayWay());
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setFreeColor(String freeColor) {
        this.freeColor = freeColor;
    }

    public void setFreeSwitch(String freeSwitch) {
        this.freeSwitch = freeSwitch;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setLeftColor(String leftColor) {
        this.leftColor = leftColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setRightColor(String rightColor) {
        this.rightColor = rightColor;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Copies through the getters, so null strings in the source become "" in the copy, except
     * icon, whose getter passes null through. item itself must be non-null.
     */
    public PayInfoItem(PayInfoItem item ) {
        iconId = item.getIconId();
        name = item.getName() ;
        leftColor = item.getLeftColor() ;
        value = item.getValue() ;
        rightColor = item.getRightColor();
        icon = item.getIcon();
        clickUrl = item.getClickUrl() ;
        freeSwitch = item.getFreeSwitch()  ;
        freeColor = item.getFreeColor() ;
        payWay = item.getPayWay();
    }

    public PayInfoItem() {
    }
}
