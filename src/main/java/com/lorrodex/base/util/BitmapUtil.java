/*
 * Helpers that turn bitmaps into Base64 JPEG text, decode image files at a reduced power-of-two
 * sample size, and rotate bitmaps. decodeThumbnail is decodeFileSized with a fixed square target.
 * Every method is static and keeps no state.
 */
package com.lorrodex.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /**
     * Target edge in pixels for decodeThumbnail; after sampling, both sides stay at least this
     * large.
     */
    private static final int THUMBNAIL_SIZE = 200;

    /**
     * JPEG (quality 80) in Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap gives null instead of throwing; the JPEG bytes are buffered in memory
        // before they are encoded.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least the size
     * asked for; null if the file cannot be decoded.
     */
    public static Bitmap decodeFileSized(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, so the file can be measured without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 file with a 200x200 target doubles the sample to 8 (500x375),
        // because a sample of 16 would give a height of 187, which is below 200.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeThumbnail(String path) {
        return decodeFileSized(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Multiples of 360, negative ones too, return the same instance; any other angle makes a
        // new rotated bitmap with filtering on.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
