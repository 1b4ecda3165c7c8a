package com.VelveVia.yc.cropimage;

import android.graphics.Bitmap;
import android.net.Uri;

import app.callback.UriCallback;

/**
 * Collects output settings for saving a bitmap through the crop view.
 */
public class SaveRequestBuilder {

    private CropImageView cropView;
    private Bitmap bitmap;

    private Bitmap.CompressFormat outputFormat;
    /**
     * -1 means unset. Like a null format, it leaves the view's current setting untouched.
     */
    private int outputQuality = -1;

    public SaveRequestBuilder(CropImageView cropImageView, Bitmap bitmap) {
        this.cropView = cropImageView;
        this.bitmap = bitmap;
    }

    private void applySettings() {
        if (outputFormat != null) {
            cropView.setCompressFormat(outputFormat);
        }
        if (outputQuality >= 0) {
            cropView.setCompressQuality(outputQuality);
        }
    }

    /**
     * Set the format of the output.
     *
     * @param outputFormat One of {@link Bitmap.CompressFormat#PNG}, {@link Bitmap.CompressFormat#JPEG},
     *                     or {@link Bitmap.CompressFormat#WEBP}.
     */
    public SaveRequestBuilder setOutputFormat(Bitmap.CompressFormat outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    /**
     * Set the quality of the output.
     *
     * @param outputQuality Number between 0 and 100, inclusive.
     * @see Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)
     */
    public SaveRequestBuilder setOutputQuality(int outputQuality) {
        this.outputQuality = outputQuality;
        return this;
    }

    /**
     * Save the bitmap to the given Uri.
     *
     * @param uri Uri to save to.
     */
    public void save(Uri uri, UriCallback callback) {
        // Settings are written to the view itself before the save begins, so only values that were
        // actually set override the view's own.
        applySettings();
        cropView.saveAsync(uri, bitmap, callback);
    }

}
