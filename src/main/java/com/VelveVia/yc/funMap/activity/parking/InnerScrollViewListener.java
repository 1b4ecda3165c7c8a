/*
 * Receives the current vertical scroll offset, in pixels, from InnerScrollView.
 */
package com.VelveVia.yc.funMap.activity.parking;

public interface InnerScrollViewListener {
    void onInnerScrollChanged(int currentY);
}
