/*
 * Animation contract: start with a duration, cancel, check whether started, add listeners.
 */
package com.VelveVia.yc.cropimage.animation;

/**
 * 属性动画的接口.
 */
public interface SimpleValueAnimator {

    boolean isAnimationStarted();

    void startAnimation(long duration);

    void cancelAnimation();

    void addAnimatorListener(SimpleValueAnimatorListener listener);
}
