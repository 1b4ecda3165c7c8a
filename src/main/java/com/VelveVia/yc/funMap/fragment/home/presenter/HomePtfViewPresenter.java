/*
 * Animates two images in the pull header, mIvCar and mIvGan, from the pull callbacks this class
 * overrides. Once laid out, mIvGan is rotated to 60 degrees. It is then turned back toward 0 as
 * the pull percent grows, and rotated again when refreshing starts. Meanwhile mIvCar scales in and
 * then repeats a scale pulse. reset hides the car and cancels all four stored animators. The
 * stored animators are built once in the constructor and reused for every refresh.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.AnimatorUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.handmark.pulltorefresh.library.internal.b_2;

@SuppressWarnings("deprecation")
public class HomePtfViewPresenter implements b_2 {

    private Context mContext;

    private LinearLayout mLlPtfView;

    private ImageView mIvCar;
    private ImageView mIvGan;

    private ObjectAnimator objectAnimator;
    private ObjectAnimator scaleByObjectAnimator;
    private AnimatorSet carAnimatorSet; //车动画--总

    private ObjectAnimator ivgAnimator; //杆动画

    public HomePtfViewPresenter(Context context, LinearLayout llPtfView) {
        this.mContext = context;
        this.mLlPtfView = llPtfView;
        initView();
        // initAnimator must run after initView, because the animators target the views that
        // initView finds.
        initAnimator();
    }

    private void initAnimator() {
        scaleByObjectAnimator = AnimatorUtils.scaleAnimator(mIvCar, 300, 0f, 1.0f);
        objectAnimator = AnimatorUtils.scaleRepeatAnimator(mIvCar, 300, true, 1.1f, 1.0f, 1.1f);

        carAnimatorSet = new AnimatorSet();
        // The repeating pulse starts only after the scale-in finishes.
        carAnimatorSet.playSequentially(scaleByObjectAnimator, objectAnimator);

        ivgAnimator = AnimatorUtils.rotationAnimator(mIvGan, 500, 0f, 60f);
    }

    private void initView() {
        mIvGan = (ImageView) ViewUtils.findChildView(mLlPtfView, R.id.iv_gan);
        mIvCar = (ImageView) ViewUtils.findChildView(mLlPtfView, R.id.iv_car);
        // Posted so the view's size is known when the pivot is set; the pivot sits at the right
        // edge, halfway down.
        mIvGan.post(new Runnable() {
            @Override
            public void run() {
                mIvGan.setPivotY(mIvGan.getHeight() / 2);
                mIvGan.setPivotX(mIvGan.getWidth());
                AnimatorUtils.rotationAnimator(mIvGan, 300, 0f, 60f).start();
            }
        });
    }

    @Override
    public void onPull(float percent) {
        // The pull percent maps linearly to 0–60 degrees and is clamped; e.g. 0.5 gives 30, so the
        // rotation goes from 60 to 30, while 1.5 clamps to 60 and ends at 0.
        float degree = Math.max(0f, Math.min(60f, percent * 60));
        AnimatorUtils.rotationAnimator(mIvGan, 0, 60f, 60f - degree).start();
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void refreshing() {
        mIvCar.setVisibility(View.VISIBLE);
        if (carAnimatorSet != null) {
            // The pivot is centered horizontally, 5 px above the bottom, so the scale grows from
            // near the car's base.
            mIvCar.setPivotX(mIvCar.getWidth() / 2);
            mIvCar.setPivotY(mIvCar.getHeight() - 5);
            carAnimatorSet.start();
        }

        // The pivot is set again, so the rotation turns about the right edge even if refreshing
        // runs before the posted setup in initView.
        mIvGan.setPivotX(mIvGan.getWidth());
        mIvGan.setPivotY(mIvGan.getHeight() / 2);
        ivgAnimator.start();
    }

    @Override
    public void reset() {
        // The set and both of its child animators are cancelled along with the mIvGan rotation,
        // and the car stays invisible until the next refresh.
        mIvCar.setVisibility(View.INVISIBLE);
        objectAnimator.cancel();
        scaleByObjectAnimator.cancel();
        carAnimatorSet.cancel();
        ivgAnimator.cancel();
    }

}
