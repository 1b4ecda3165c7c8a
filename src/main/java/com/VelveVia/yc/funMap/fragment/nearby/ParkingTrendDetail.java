/*
 * Plain holder for one point in a parking trend: a time, a colour and a description as strings, a
 * percent, and a current-time marker as ints.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

public class ParkingTrendDetail {
    String time;
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    String desc;
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /**
     * Nothing here keeps the value within any range.
     */
    int percent;
    public int getPercent() { return percent; }
    public void setPercent(int percent) { this.percent = percent; }
    /**
     * An int rather than a boolean; how it is interpreted is up to the reader.
     */
    int isCurrentTime;
    public int getIsCurrentTime() { return isCurrentTime; }
    public void setIsCurrentTime(int isCurrentTime) { this.isCurrentTime = isCurrentTime; }
}
