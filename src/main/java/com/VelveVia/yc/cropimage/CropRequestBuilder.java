/*
 * Collects crop options for one CropImageView and source Uri, then writes them into the view and
 * starts its asynchronous crop with the given callback. Setting the output width zeroes the height
 * and the other way round. applyOptions skips any size that is not positive, so at most one size
 * reaches the view.
 */
package com.VelveVia.yc.cropimage;

import android.net.Uri;

import app.callback.BitmapCallback;

public class CropRequestBuilder {

    private CropImageView cropView;
    private Uri sourceUri;

    private int aspectX;
    private int aspectY;

    private int outputWidth;
    private int outputHeight;

    public CropRequestBuilder(CropImageView cropView, Uri sourceUri) {
        this.cropView = cropView;
        this.sourceUri = sourceUri;
    }

    private void applyOptions() {
        if (outputWidth > 0) {
            cropView.setOutputWidth(outputWidth);
        }
        if (outputHeight > 0) {
            cropView.setOutputHeight(outputHeight);
        }
        // The aspect pair is passed even if neither setter ran, in which case the view receives 0
        // and 0.
        cropView.setAspectRatio(aspectX, aspectY);
    }

    public void start(BitmapCallback callback) {
        applyOptions();
        cropView.cropAsync(sourceUri, callback);
    }

    public CropRequestBuilder setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
        this.outputWidth = 0;   // Since width and height are mutually exclusive.
        return this;
    }

    public CropRequestBuilder setAspectY(int aspectY) {
        this.aspectY = aspectY;
        return this;
    }

    public CropRequestBuilder setAspectX(int aspectX) {
        this.aspectX = aspectX;
        return this;
    }

    public CropRequestBuilder setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
        this.outputHeight = 0;   // Since width and height are mutually exclusive.
        return this;
    }

}
