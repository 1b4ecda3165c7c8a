/*
 * Callbacks for an animation's start, each scale update, and finish.
 */
package com.VelveVia.yc.cropimage.animation;

public interface SimpleValueAnimatorListener {
    void onAnimationStarted();

    void onAnimationUpdated(float scale);

    void onAnimationFinished();
}
