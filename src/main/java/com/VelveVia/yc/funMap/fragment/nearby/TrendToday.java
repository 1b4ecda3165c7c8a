/*
 * Groups a day's trend points with an int boundary value, a reminder text and a visibility flag,
 * as plain fields with getters and setters.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import java.util.List;

public class TrendToday {

    int boundaryLine;

    List<ParkingTrendDetail> parkingTrendDetails;

    String remind;

    boolean isShow;

    public int getBoundaryLine() {
        return boundaryLine;
    }

    public List<ParkingTrendDetail> getParkingTrendDetails() {
        return parkingTrendDetails;
    }

    public String getRemind() {
        return remind;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBoundaryLine(int boundaryLine) {
        this.boundaryLine = boundaryLine;
    }

    public void setParkingTrendDetails(List<ParkingTrendDetail> parkingTrendDetails) {
        this.parkingTrendDetails = parkingTrendDetails;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /**
     * Writes the isShow field; the bean-style names isShow and setShow map to it without the is
     * prefix.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
