/*
 * Draws a vertical time line cell: a marker drawable centred in the view, a begin line from the
 * top down to the marker and an end line from the marker to the bottom. Each part is a replaceable
 * drawable whose setter triggers a redraw, and onDraw skips any part that is null.
 */
package com.VelveVia.yc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical time line cell: a marker in the middle, a line above it (begin) and below it (end).
 * A null drawable leaves that part out.
 */
public class TimeLineMarker extends View {
    private Drawable beginLine, endLine, markerDrawable;
    private final int markerSize, lineSize;

    public TimeLineMarker(Context context) {
        this(context, null);
    }

    public TimeLineMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = (int) (12 * density);
        lineSize = Math.max(1, (int) (2 * density));
        beginLine = new ColorDrawable(0xFFDDDDDD);
        endLine = new ColorDrawable(0xFFDDDDDD);
        GradientDrawable marker = new GradientDrawable();
        marker.setShape(GradientDrawable.OVAL);
        marker.setColor(0xFF4897FA);
        markerDrawable = marker;
    }

    public void setBeginLine(Drawable beginLine) {
        this.beginLine = beginLine;
        invalidate();
    }

    public void setEndLine(Drawable endLine) {
        this.endLine = endLine;
        invalidate();
    }

    public void setMarkerDrawable(Drawable markerDrawable) {
        this.markerDrawable = markerDrawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the marker size plus padding in each direction, resolved against the parent's
        // limits.
        setMeasuredDimension(resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2, cy = getHeight() / 2, half = markerSize / 2;
        if (beginLine != null) {
            // The line is centred on cx: with cx 50 and a 3 px line it spans 49 to 52.
            beginLine.setBounds(cx - lineSize / 2, 0, cx - lineSize / 2 + lineSize, cy - half);
            beginLine.draw(canvas);
        }
        if (endLine != null) {
            endLine.setBounds(cx - lineSize / 2, cy + half, cx - lineSize / 2 + lineSize, getHeight());
            endLine.draw(canvas);
        }
        if (markerDrawable != null) {
            // The marker is a markerSize square around the centre, so the lines end exactly at its
            // top and bottom edges.
            markerDrawable.setBounds(cx - half, cy - half, cx + half, cy + half);
            markerDrawable.draw(canvas);
        }
    }
}
