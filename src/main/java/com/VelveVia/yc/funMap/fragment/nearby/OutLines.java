/*
 * Holds one park outline record: an id, integer location and type codes, and a list of Double
 * point values.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import java.util.List;

public class OutLines {
         String outlineId;
         int park_location;
         int park_type;
         List<Double> points;

    public String getOutlineId() {
        return outlineId;
    }

    public int getPark_location() {
        return park_location;
    }

    public int getPark_type() {
        return park_type;
    }

    public List<Double> getPoints() {
        return points;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public void setPark_location(int park_location) {
        this.park_location = park_location;
    }

    public void setPark_type(int park_type) {
        this.park_type = park_type;
    }

    public void setPoints(List<Double> points) {
        // Stores the caller's list by reference, so later changes to it show through getPoints.
        this.points = points;
    }
}
