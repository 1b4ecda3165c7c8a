/*
 * Shows a bottom view built from layout_switch_pic and routes its three buttons through one click
 * listener. The listener dismisses the view first and then calls the matching listener method. A
 * click on any view other than the camera or gallery button, which means the cancel button,
 * reports cancel.
 */
package com.VelveVia.yc.view;

import android.app.Activity;
import android.view.View;

import com.VelveVia.yc.R;
import com.lorrodex.base.widget.BottomView;

/**
 * Bottom sheet offering camera, gallery or cancel for picking an image.
 */
public class SelectImageBottom {

    public interface SelectImageListener {
        void onCameraSelect();

        void onGallerySelect();

        void cancel();
    }

    public static void showBottomView(Activity activity, final SelectImageListener listener) {
        final BottomView bv = new BottomView(activity, R.style.BottomViewTheme_Defalut, R.layout.layout_switch_pic);
        bv.setAnimation(R.style.BottomToTopAnim);
        bv.showBottomView(false);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bv.dismissBottomView();
                // listener is called without a null check, so callers must pass one.
                if (v.getId() == R.id.btn_camera) listener.onCameraSelect();
                else if (v.getId() == R.id.btn_gallery) listener.onGallerySelect();
                else listener.cancel();
            }
        };
        View view = bv.getView();
        view.findViewById(R.id.btn_camera).setOnClickListener(click);
        view.findViewById(R.id.btn_gallery).setOnClickListener(click);
        view.findViewById(R.id.btn_cancel).setOnClickListener(click);
    }
}
