// Stand-in for Baidu Map SDK (not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, grow }

    private BitmapDescriptor icon;
    private LatLng position;
    private int zIndex;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The animation type is ignored in this stub, unlike the Baidu SDK, where grow animates the
     * marker as it is added.
     */
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create() {
        Marker m = new Marker();
        m.icon = icon;
        m.position = position;
        m.zIndex = zIndex;
        return m;
    }
}
