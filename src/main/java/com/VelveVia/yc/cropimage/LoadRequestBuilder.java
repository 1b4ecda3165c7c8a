/*
 * Collects load options and starts an asynchronous load of the Uri into a CropImageView, reporting
 * to the given callback. The initial frame scale reaches the view only when no crop rectangle was
 * set; with a rectangle, the view's scale is left as it was. setFlagEnabled stores the thumbnail
 * flag that goes straight to loadAsync.
 */
package com.VelveVia.yc.cropimage;

import android.graphics.RectF;
import android.net.Uri;

import app.callback.SuccessCallback;

public class LoadRequestBuilder {

    private CropImageView cropView;
    private Uri sourceUri;

    private RectF cropRect;
    private float initialFrameScale;
    private boolean useThumbnail;

    public LoadRequestBuilder(CropImageView cropView, Uri sourceUri) {
        this.cropView = cropView;
        this.sourceUri = sourceUri;
    }

    public void load(SuccessCallback completeListener) {
        if (cropRect == null) {
            cropView.setInitialFrameScale(initialFrameScale);
        }
        cropView.loadAsync(sourceUri, useThumbnail, cropRect, completeListener);
    }

    public LoadRequestBuilder setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
        return this;
    }

    public LoadRequestBuilder setInitialFrameScale(float initialFrameScale) {
        this.initialFrameScale = initialFrameScale;
        return this;
    }

    public LoadRequestBuilder setFlagEnabled(boolean useThumbnail) {
        this.useThumbnail = useThumbnail;
        return this;
    }

}
