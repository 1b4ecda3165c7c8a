/*
 * Runs two property animations on views passed in: an endless spin, and a short up-and-down hop
 * that is created once and then replayed.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorMapPresenter {

    Context mContext;

    ObjectAnimator translationUp;

    public AnimatorMapPresenter(Context mContext) {
        this.mContext = mContext;
    }

    public void startRotateAnimation(View view) {
        // 旋转动画 360度
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(800);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing keeps the spin at a constant speed across each repeat, with no easing at 0
        // and 360 degrees.
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    public void startSkipAnimation(View view) {
        //动画已创建时，未在运行则重新启动
        if (translationUp != null) {
            if (!translationUp.isRunning()) {
                translationUp.start();
            }
        } else {
            float currentY = view.getY(); //获取当前控件的Y坐标
            // Built once from the Y position at the first call, so a Y of 200 gives 200, 170, 200
            // over 400 ms. Later calls replay this animator and keep that view and those values.
            translationUp = ObjectAnimator.ofFloat(view, "Y",
                    currentY, currentY - 30, currentY);
            translationUp.setDuration(400);
            translationUp.start();
        }
    }

}
