/*
 * Each holder inflates one image view and, on every bind, has Glide load the entry's image URL
 * into it, showing a fixed drawable until it arrives.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.LongRentBannerEntity;
import com.bumptech.glide.Glide;

import ui.ViewBinder;

/**
 * Banner page showing a long-rent banner image from its URL.
 */
public class LongRentEntityHolderView implements ViewBinder<LongRentBannerEntity.DataEntity.LongRentBannerImgEntity> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The layout's root must be an ImageView for this cast; with no parent given, no parent
        // layout params are applied.
        imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.default_banner_bg, null, false);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, LongRentBannerEntity.DataEntity.LongRentBannerImgEntity data) {
        if (imageView != null) {
            Glide.with(context).load(data.getImgUrl()).placeholder(R.drawable.longrent_banner).into(imageView);
        }
    }
}
