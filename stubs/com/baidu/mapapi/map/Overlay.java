// Stand-in for Baidu Map SDK (not served by any registry): a shape on a BaiduMap; remove() takes it off.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    Overlay() {
    }

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
