/*
 * A plain holder that pairs a tag's text with a colour string; both stay null until set.
 */
package com.VelveVia.yc.funMap.fragment.nearby.scroll;

public class ParkingTag {
    String tag;
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
}
