/*
 * Styles a TextView as a round red badge with white centred text and an 8 dp minimum size, and
 * places it in a FrameLayout parent by layout gravity. setBadgePosition and show both apply the
 * stored position, because the layout params exist only once the badge has a parent.
 */
package com.VelveVia.yc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small red round badge. Position 1 to 4 are the corners (top-left, top-right, bottom-left,
 * bottom-right) and 5 the centre of a FrameLayout parent.
 */
public class BadgeView extends TextView {
    private int badgePosition = 2;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int min = (int) (8 * getResources().getDisplayMetrics().density);
        setMinWidth(min);
        setMinHeight(min);
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
        applyPosition();
    }

    private void applyPosition() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Other parents' params have no gravity field, so the position is kept but not applied.
        if (!(lp instanceof FrameLayout.LayoutParams)) return;
        // The position is clamped to 1..5 before indexing, so 0 gives top-left and 9 gives the
        // centre.
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};
        ((FrameLayout.LayoutParams) lp).gravity = gravities[Math.max(1, Math.min(badgePosition, 5)) - 1];
        setLayoutParams(lp);
    }

    public void show() {
        applyPosition();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
