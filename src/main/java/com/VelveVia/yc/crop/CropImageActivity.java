/*
 * Reads the source, output Uri, size limits and aspect ratio from the starting intent, loads the
 * source into the crop view and waits for Done or Cancel. Done crops on the view's worker thread,
 * shrinks the result to fit the limits and saves it as JPEG at quality 90 to the output Uri.
 * Success returns RESULT_OK with the saved Uri and Cancel returns RESULT_CANCELED. Any load, crop
 * or save error ends through fail with ImageCropper.RESULT_ERROR.
 */
package com.VelveVia.yc.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.VelveVia.yc.databinding.CropActivityCropBinding;

import app.callback.BitmapCallback;
import app.callback.SuccessCallback;
import app.callback.UriCallback;

/**
 * Crop screen started by {@link ImageCropper}: crops the image, scales it down to the maximum
 * size and writes it as JPEG to the output Uri.
 */
public class CropImageActivity extends Activity {
    private Uri source, output;
    private int maxX, maxY;
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropActivityCropBinding binding = CropActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        source = intent.getData();
        output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A missing limit reads as 0, which crop treats as no limit on that side; a missing ratio
        // gives 0, which leaves the frame free.
        maxX = intent.getIntExtra(ImageCropper.MAX_X, 0);
        maxY = intent.getIntExtra(ImageCropper.MAX_Y, 0);
        cropView = binding.cropImage;
        cropView.setAspectRatio(intent.getIntExtra(ImageCropper.ASPECT_X, 0), intent.getIntExtra(ImageCropper.ASPECT_Y, 0));
        cropView.setCompressFormat(Bitmap.CompressFormat.JPEG);
        cropView.setCompressQuality(90);
        binding.doneCancelBar.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        binding.doneCancelBar.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot queue a second crop and save.
                v.setEnabled(false);
                crop();
            }
        });
        // Run in onCreate, before layout, where the view has no width yet, so the thumbnail option
        // falls back to decoding up to the full size limit.
        cropView.loadAsync(source, true, null, new SuccessCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable throwable) {
                fail(throwable);
            }
        });
    }

    private void crop() {
        cropView.cropAsync(source, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                float f = 1f;
                // The factor first fits the width, then shrinks further if the height still
                // exceeds its limit. A 3000x1000 crop with limits 1500 and 400 gives 0.5, which
                // leaves a height of 500, still too tall, so the factor becomes 0.4 and the result
                // is 1200x400.
                if (maxX > 0 && bitmap.getWidth() > maxX) f = maxX / (float) bitmap.getWidth();
                if (maxY > 0 && bitmap.getHeight() * f > maxY) f = maxY / (float) bitmap.getHeight();
                if (f < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * f), Math.round(bitmap.getHeight() * f), true);
                cropView.saveAsync(output, bitmap, new UriCallback() {
                    @Override
                    public void onUriReady(Uri uri) {
                        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, uri));
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fail(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                fail(throwable);
            }
        });
    }

    private void fail(Throwable throwable) {
        // Throwables that are not Exceptions are wrapped so the extra read by
        // ImageCropper.getError is always an Exception.
        Exception error = throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
        setResult(ImageCropper.RESULT_ERROR, new Intent().putExtra(ImageCropper.ERROR, error));
        finish();
    }
}
