/*
 * Holds the background colour, corner radii and stroke settings for one view. setBackground turns
 * them into a new GradientDrawable and sets it as the view's background. The builder-style setters
 * only store values and return this, so a chain must end with setBackground. setRadius is the
 * exception and applies at once. The starting colour comes from the view's background when that is
 * a ColorDrawable, otherwise it is 0.
 */
package com.VelveVia.yc.view.shape;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a rounded, optionally stroked (or dashed) background for a view. Sizes are in dp.
 */
public class ShapeInjectHelper {
    private final View view;
    private final float density;
    private int backgroundColor;
    private float[] radii;
    private int strokeWidth, strokeColor;
    private float dashWidth, dashGap;

    public ShapeInjectHelper(View view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
        Drawable bg = view.getBackground();
        if (bg instanceof ColorDrawable) backgroundColor = ((ColorDrawable) bg).getColor();
    }

    public ShapeInjectHelper backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShapeInjectHelper radius(float radius) {
        // The same radius for all four corners, as the eight x,y values that setCornerRadii takes.
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        return this;
    }

    public ShapeInjectHelper strokeWidth(int width, int color) {
        return strokeWidth(width, color, 0, 0);
    }

    public ShapeInjectHelper strokeWidth(int width, int color, float dashWidth, float dashGap) {
        strokeWidth = width;
        strokeColor = color;
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        return this;
    }

    /**
     * Corner radii as eight values (x,y pairs: top-left, top-right, bottom-right, bottom-left);
     * applied at once.
     */
    public void setRadius(float[] radii) {
        this.radii = radii;
        setBackground();
    }

    public void setBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        if (radii != null) {
            float[] px = new float[radii.length];
            // Converts dp to px: a radius of 8 at density 2.0 becomes 16 px.
            for (int i = 0; i < px.length; i++) px[i] = radii[i] * density;
            d.setCornerRadii(px);
        }
        // A width of 0 or less draws no stroke, and a dash width of 0 draws a solid line.
        if (strokeWidth > 0) d.setStroke((int) (strokeWidth * density), strokeColor, dashWidth * density, dashGap * density);
        view.setBackground(d);
    }
}
