// Stand-in for Baidu Map SDK (not served by any registry): a marker or window image, from a resource or drawn from a view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    final int resId;
    Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null && resId != 0) bitmap.recycle();
        bitmap = null;
    }
}
