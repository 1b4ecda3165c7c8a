package com.VelveVia.yc.cropimage.callback;

/**
 * Load outcome: success carries no data; failures arrive via inherited onError.
 */
public interface LoadCallback extends Callback {

    /**
     * Called when loading is successfully done.
     */
    void onSuccess();

}
