/*
 * Binds advert entries to banner pages. It inflates a single ImageView per page and loads each
 * advert's image into it with Glide, showing a default banner drawable until the load completes.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.AdvertResourceEntity;
import com.bumptech.glide.Glide;

import ui.ViewBinder;

public class AdvertImageEntityHolderView implements ViewBinder<AdvertResourceEntity.DataBean.AdertBean> {
    /**
     * Set only by createView, so bindView draws nothing if it is called first.
     */
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        // the layout's root view is the ImageView itself
        imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.default_banner_bg,null,false);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, AdvertResourceEntity.DataBean.AdertBean data) {
            if(imageView!=null) {
                // The placeholder stays visible while the image loads.
                Glide.with(context).load(data.getImage()).placeholder(R.drawable.home_banner_default).into(imageView);
            }
    }
}
