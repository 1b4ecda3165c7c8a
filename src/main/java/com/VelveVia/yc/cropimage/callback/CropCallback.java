package com.VelveVia.yc.cropimage.callback;

import android.graphics.Bitmap;

/**
 * Crop outcome: success delivers the cropped Bitmap, failure arrives via inherited onError.
 */
public interface CropCallback extends Callback {

    /**
     * Called when crop succeeded with the cropped image
     *
     * @param croppedImage The cropped {@link Bitmap}
     */
    void onSuccess(Bitmap croppedImage);

}
