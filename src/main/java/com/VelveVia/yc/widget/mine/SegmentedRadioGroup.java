/*
 * Restyles the RadioButton children once, after inflation. Each one gets a state-list background
 * of two rounded, outlined shapes and a text colour that changes with the checked state. Only the
 * children at the first and last index get rounded outer corners, which joins the buttons into one
 * pill. Buttons added after inflation keep their own look.
 */
package com.VelveVia.yc.widget.mine;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup drawn as a segmented control: outlined segments whose ends are rounded, the checked
 * one filled.
 */
public class SegmentedRadioGroup extends RadioGroup {
    private static final int COLOR = 0xFF4897FA;

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Corner radius is 5dp in pixels, for example 15px at density 3.
        float r = 5 * getResources().getDisplayMetrics().density;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Other children are left as they are, but they still count in i. So "first" and
            // "last" mean positions in the group, not among the buttons.
            if (!(child instanceof RadioButton)) continue;
            float left = i == 0 ? r : 0, right = i == count - 1 ? r : 0;
            // The eight values are x/y radius pairs, clockwise from top-left. The left value
            // rounds the top-left and bottom-left corners, the right value the two right corners.
            float[] radii = {left, left, right, right, right, right, left, left};
            StateListDrawable bg = new StateListDrawable();
            // Order matters, because StateListDrawable picks the first state that matches. The
            // empty state set matches everything, so it must come after the checked state.
            bg.addState(new int[]{android.R.attr.state_checked}, segment(radii, COLOR));
            bg.addState(new int[0], segment(radii, 0x00000000));
            child.setBackground(bg);
            ((RadioButton) child).setButtonDrawable(null);
            ((RadioButton) child).setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{0xFFFFFFFF, COLOR}));
        }
    }

    /**
     * Builds one shape with the given corners and fill, outlined in COLOR. The stroke is 1px per
     * density unit and at least 1px, for example 3px at density 3.
     */
    private GradientDrawable segment(float[] radii, int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadii(radii);
        d.setColor(fill);
        d.setStroke((int) Math.max(1, getResources().getDisplayMetrics().density), COLOR);
        return d;
    }
}
