// Stand-in for Baidu Map SDK (not served by any registry): a change to the map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus s) {
        return new MapStatus(change.target != null ? change.target : s.target,
                change.zoom >= 0 ? change.zoom : s.zoom,
                change.targetScreen != null ? change.targetScreen : s.targetScreen);
    }
}
