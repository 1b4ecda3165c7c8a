package com.VelveVia.yc.funMap.activity.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Rotates each page about its bottom center by 35 degrees per page of offset: -1 gives -35°, 0.5
 * gives 17.5°. At 0 the rotation is reset to 0°.
 */
public class PagerAnimation implements ViewPager.PageTransformer {
    private float ROT_MAX = 35.0f;
    private float mRot;

    @Override
    public void transformPage(View page, float position) {
        if (position < 0) {
            mRot = (ROT_MAX * position);
            //设置旋转中心点
            page.setPivotX(page.getMeasuredWidth() * 0.5f);
            // The pivot sits on the bottom edge, so pages swing like a fan.
            page.setPivotY(page.getMeasuredHeight());
            page.setRotation(mRot);
        } else {
            mRot = (ROT_MAX * position);
            page.setPivotX(page.getMeasuredWidth() * 0.5f);
            page.setPivotY(page.getMeasuredHeight());
            page.setRotation(mRot);
        }
    }
}
