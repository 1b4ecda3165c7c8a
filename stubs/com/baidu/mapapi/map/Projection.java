// Stand-in for Baidu Map SDK (not served by any registry): screen pixels to map points, on a flat scale of 256 * 2^zoom pixels per 360 degrees.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double degPerPx() {
        return 360.0 / (256 * Math.pow(2, map.status.zoom));
    }

    private Point centre() {
        MapStatus s = map.status;
        return s.targetScreen != null ? s.targetScreen : new Point(map.view.getWidth() / 2, map.view.getHeight() / 2);
    }

    public LatLng fromScreenLocation(Point p) {
        Point c = centre();
        double d = degPerPx();
        LatLng t = map.status.target;
        return new LatLng(t.latitude - (p.y - c.y) * d, t.longitude + (p.x - c.x) * d);
    }

    Point toScreenLocation(LatLng l) {
        Point c = centre();
        double d = degPerPx();
        LatLng t = map.status.target;
        return new Point(c.x + (int) Math.round((l.longitude - t.longitude) / d), c.y - (int) Math.round((l.latitude - t.latitude) / d));
    }
}
