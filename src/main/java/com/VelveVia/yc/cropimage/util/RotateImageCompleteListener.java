/*
 * Notified when an image rotation starts and when it completes.
 */
package com.VelveVia.yc.cropimage.util;

public interface RotateImageCompleteListener {
    void onStartRotate();
    void onCompleteRotate();
}
