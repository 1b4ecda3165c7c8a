package com.VelveVia.yc.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view of the crop screen (crop__activity_crop).
 */
public class CropImageView extends com.VelveVia.yc.cropimage.CropImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
