/*
 * Each holder makes one stretched ImageView and shows the drawable resource id it is bound to.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ui.ViewBinder;

/**
 * Banner page showing a local drawable resource.
 */
public class LocalImageHolderView implements ViewBinder<Integer> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, Integer data) {
        // A bind before createView has no view to update and is ignored.
        if (imageView != null) imageView.setImageResource(data);
    }
}
