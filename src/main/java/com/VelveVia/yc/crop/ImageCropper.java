/*
 * Collects the source Uri, destination and optional ratio and size limits into one intent, under
 * keys shared with CropImageActivity, and start launches that screen for REQUEST_CROP. The static
 * getters read what the screen returns: the saved Uri on success, or the exception on
 * RESULT_ERROR.
 */
package com.VelveVia.yc.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the crop screen for a source image and reads its result. The result comes back to
 * onActivityResult with REQUEST_CROP; on failure the data carries the exception as "error".
 */
public class ImageCropper {
    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;
    static final String ASPECT_X = "aspect_x", ASPECT_Y = "aspect_y", MAX_X = "max_x", MAX_Y = "max_y", ERROR = "error";

    /**
     * All builder calls write into this single intent, so later calls replace earlier values under
     * the same key.
     */
    private final Intent intent = new Intent();

    private ImageCropper(Uri source, Uri destination) {
        intent.setData(source);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withAspectRatio(int x, int y) {
        intent.putExtra(ASPECT_X, x).putExtra(ASPECT_Y, y);
        return this;
    }

    public ImageCropper withMaxSize(int width, int height) {
        intent.putExtra(MAX_X, width).putExtra(MAX_Y, height);
        return this;
    }

    public ImageCropper build() {
        return this;
    }

    public void start(Activity activity) {
        // The target class is set only here, so the intent is complete only when start runs.
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutputUri(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Exception getError(Intent result) {
        return (Exception) result.getSerializableExtra(ERROR);
    }
}
