/*
 * Tab item for LinearNavBottom: a text label with a top icon that switches between a normal and a
 * selected drawable and text color. The ids and colors are stored first, and then
 * requestImageViewFocus or requestImageViewNormal applies one pair. onDraw keeps the icon and
 * label centred vertically as one block.
 */
package com.VelveVia.yc.funMap.activity.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class TabImageView extends AppCompatTextView {

    int resSelect;
    int resSelected;
    int resColor;
    int resSelectedColor;

    public TabImageView(Context context) {
        super(context);

        setGravity(Gravity.CENTER);

        // MATCH_PARENT width with an equal weight of 1 gives every tab in the horizontal row the
        // same width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.weight = 1;
        params.gravity = Gravity.CENTER;

        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableTop = drawables[1];
            if (drawableTop != null) {

                Rect rectText = new Rect();
                String showText = getText().toString();
                getPaint().getTextBounds(showText, 0, showText.length(), rectText);


                float textHeight = rectText.height();
                int drawablePadding = getCompoundDrawablePadding();
                int drawableHeight = drawableTop.getIntrinsicHeight();
                float bodyHeight = textHeight + drawablePadding + drawableHeight;
                // Shifts the canvas so that icon, padding and text are centred as one block. With
                // height 100, text 20, padding 4 and icon 40, the body is 64 and the shift is
                // (100-64)/2 = 18.
                canvas.translate(0, (getHeight() - bodyHeight) / 2);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Uses whatever was stored: before setSelectedImageView runs the id is 0, which sets no icon,
     * and a color of 0 is fully transparent.
     */
    public void requestImageViewFocus() {

        setCompoundDrawablesWithIntrinsicBounds(0, resSelected, 0, 0);
        this.setTextColor(resSelectedColor);
    }

    public void requestImageViewNormal() {

        setCompoundDrawablesWithIntrinsicBounds(0, resSelect, 0, 0);
        this.setTextColor(resColor);
    }

    public void setSelectedImageView(int resSelect, int resSelected) {
        this.resSelect = resSelect;
        this.resSelected = resSelected;
    }

    public void setTextViewColors(int resColor, int resSelectedColor) {
        this.resColor = resColor;
        this.resSelectedColor = resSelectedColor;
    }
}
