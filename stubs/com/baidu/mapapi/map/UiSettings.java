// Stand-in for Baidu Map SDK (not served by any registry): which gestures move the map.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean scroll = true, zoom = true, rotate = true, overlook = true, compass = true;

    public void setAllGesturesEnabled(boolean on) {
        scroll = zoom = rotate = overlook = on;
    }

    public void setScrollGesturesEnabled(boolean on) {
        scroll = on;
    }

    public void setZoomGesturesEnabled(boolean on) {
        zoom = on;
    }

    public void setRotateGesturesEnabled(boolean on) {
        rotate = on;
    }

    public void setOverlookingGesturesEnabled(boolean on) {
        overlook = on;
    }

    public void setCompassEnabled(boolean on) {
        compass = on;
    }
}
