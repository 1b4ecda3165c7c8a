/*
 * Converts between Android Bitmaps and Base64 text. bitmapToString PNG-compresses a bitmap and
 * encodes the bytes, and stringToBitmap reverses this, giving null when decoding fails.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Bitmap {

    public static String bitmapToString(Bitmap bm){
        ByteArrayOutputStream boas =new ByteArrayOutputStream();
        // PNG is lossless, so Android's encoder ignores the quality value 40 here.
        bm.compress(Bitmap.CompressFormat.PNG, 40, boas);
        byte[] bt=boas.toByteArray();
        return Base64.encodeToString(bt,Base64.DEFAULT);
    }

    public static Bitmap stringToBitmap(String image64){
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(image64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
