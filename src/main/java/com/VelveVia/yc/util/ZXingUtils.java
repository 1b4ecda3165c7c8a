package com.VelveVia.yc.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes drawn into bitmaps (exit passes, the home card code). Shaped like a Kotlin class with a
 * companion object, as its callers use it: ZXingUtils.Companion.createQrCode(...).
 */
public final class ZXingUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** A black-on-white code without a quiet zone, or null for empty content or a bad size. */
        public Bitmap createQrCode(String content, int width, int height) {
            return encode(content, width, height, 0);
        }

        /** The same with the standard one-module margin, for codes shown on their own. */
        public Bitmap createQrCodeBitmap(String content, int width, int height) {
            return encode(content, width, height, 1);
        }

        private Bitmap encode(String content, int width, int height, int margin) {
            if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, margin);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
