package com.VelveVia.yc.cropimage.util;

/**
 * Told when a crop view rotation starts and when it has finished.
 */
public interface RotateListener extends RotateImageCompleteListener {
}
