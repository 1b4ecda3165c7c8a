/*
 * Base error callback that the crop, load and save callbacks extend.
 */
package com.VelveVia.yc.cropimage.callback;

public interface Callback {
    void onError(Throwable e);
}
