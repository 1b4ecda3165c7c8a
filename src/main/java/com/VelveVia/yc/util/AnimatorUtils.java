/*
 * Builds view animations without starting them: rotation, alpha and scale property animators, plus
 * a view-animation shake. Both rotation methods end in rotationAnimator, both scale methods in
 * scale, and both shakes in shake, so changing one of these core methods changes all of its
 * callers.
 */
package com.VelveVia.yc.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Property animators used on the home and map screens; callers start them.
 */
public class AnimatorUtils {
    public static ObjectAnimator rotationAnimator(View view, int duration, float... degrees) {
        // The varargs are keyframes: a single value animates from the view's current rotation to
        // it, and several values are passed through in order.
        return ObjectAnimator.ofFloat(view, "rotation", degrees).setDuration(duration);
    }

    public static ObjectAnimator rotation(View view, int duration, float... degrees) {
        return rotationAnimator(view, duration, degrees);
    }

    public static ObjectAnimator alpha(View view, long duration, float... values) {
        return ObjectAnimator.ofFloat(view, "alpha", values).setDuration(duration);
    }

    public static ObjectAnimator scaleAnimator(View view, int duration, float... values) {
        // The repeat flag is fixed to false, so this animator plays once.
        return scale(view, duration, false, values);
    }

    public static ObjectAnimator scaleRepeatAnimator(View view, int duration, boolean repeat, float... values) {
        return scale(view, duration, repeat, values);
    }

    /** Scales x and y together; a repeating one runs until cancelled. */
    public static ObjectAnimator scale(View view, int duration, boolean repeat, float... values) {
        // Both holders use the same values array, so width and height scale in step and the view
        // keeps its proportions.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", values), PropertyValuesHolder.ofFloat("scaleY", values));
        animator.setDuration(duration);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        return animator;
    }

    /** A quick sideways shake, e.g. for a wrong code. */
    public static Animation shakeAnimation(Context context) {
        return shake(context, 5);
    }

    public static Animation errorAnimation(Context context) {
        return shake(context, 3);
    }

    private static Animation shake(Context context, int cycles) {
        // Ten dp in pixels; on a density-2 screen dx is 20 px.
        float dx = 10 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation animation = new TranslateAnimation(0, dx, 0, 0);
        // CycleInterpolator makes the one-way move swing back and forth over the 500 ms, between
        // -dx and +dx; 5 cycles give 100 ms per swing, 3 cycles about 167 ms.
        animation.setInterpolator(new CycleInterpolator(cycles));
        animation.setDuration(500);
        return animation;
    }
}
