package com.VelveVia.yc.funMap.fragment.nearby.map;

/**
 * Coordinate conversion between the map systems: Baidu positions (BD-09) to the national GCJ-02
 * system other map apps take.
 */
public class GPSUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** Returns {latitude, longitude} in GCJ-02. */
    public static double[] bd09_To_Gcj02(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
