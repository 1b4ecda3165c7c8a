// Stand-in for Baidu Map SDK (not served by any registry): what addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
