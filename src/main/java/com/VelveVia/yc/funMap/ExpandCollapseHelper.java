/*
 * Opens and closes a LinearLayout by animating its layout height over 300 ms with a ValueAnimator.
 * Expanding first measures the view's natural height, then animates from 0 up to that height.
 * Collapsing animates from the current height down to 0. Both end by resetting the height to
 * wrap_content and setting the final visibility.
 */
package com.VelveVia.yc.funMap;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Opens and closes a block of rows by animating its height.
 */
public class ExpandCollapseHelper {
    private static final long DURATION = 300;

    public static void animateExpanding(final LinearLayout view) {
        // Made visible first so the growing height is drawn from the first frame.
        view.setVisibility(View.VISIBLE);
        // Limits the width to the parent's current width and leaves the height unbounded, so the
        // measured height is the full content height at that width. For example, with a 1080 px
        // parent, the rows wrap within 1080 px.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(view, 0, view.getMeasuredHeight(), false);
    }

    public static void animateCollapsing(final LinearLayout view) {
        // Starts from the current laid-out height. A view that has not been laid out yet reports
        // 0, so it animates from 0 to 0 and is simply hidden.
        animateHeight(view, view.getHeight(), 0, true);
    }

    /** Ends on wrap_content when opened, or gone when closed. */
    private static void animateHeight(final View view, int from, int to, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                // On the last frame the fixed height is replaced by WRAP_CONTENT so the view can
                // follow later content changes. A collapsed view is hidden with GONE instead of
                // being kept at zero height.
                if (animation.getAnimatedFraction() >= 1f) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setVisibility(hideAtEnd ? View.GONE : View.VISIBLE);
                }
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
