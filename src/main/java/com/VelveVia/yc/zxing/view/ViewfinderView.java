/*
 * Draws a scan overlay. onSizeChanged computes a centred square frame. Each onDraw paints four dim
 * bands around the frame, eight corner bars and the scan line, then moves the line down. It then
 * schedules a redraw of the frame area alone after 20 ms, so the line keeps moving while the view
 * is on screen.
 */
package com.VelveVia.yc.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanner overlay: darkens everything outside a centred square, marks its corners and sweeps a
 * scan line through it.
 */
public class ViewfinderView extends View {
    /**
     * 20 ms between frames, at most about 50 frames per second.
     */
    private static final long ANIMATION_DELAY = 20L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    /**
     * Top edge of the scan line; each draw moves it down.
     */
    private int lineY;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is two thirds of the shorter dimension, centred. For 1080x1920 that gives size
        // 720, left 180, top 600.
        int size = Math.min(w, h) * 2 / 3, left = (w - size) / 2, top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
        // A new size restarts the line at the frame's top.
        lineY = frame.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, frame.top, paint);
        // The left band stops at frame.left, and the right and bottom bands start one pixel past
        // frame.right and frame.bottom. So the clear area includes the frame's right and bottom
        // edges.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, w, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, w, h, paint);
        paint.setColor(0xFF4897FA);
        // Corner bars are 16dp long and 3dp thick, for example 48px and 9px at density 3.
        int len = (int) (16 * density), thick = (int) (3 * density);
        // Each corner gets two bars: one along the top or bottom edge and one along the side.
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);
        // The line moves 3dp per frame. At density 3 in a 720px frame that is 9px every 20 ms, so
        // a sweep takes at least 1.6 s before it wraps to the top.
        lineY += (int) (3 * density);
        if (lineY >= frame.bottom) lineY = frame.top;
        // The line is inset by the bar thickness so it stays inside the corners. Its height is
        // twice the whole-number part of density, at least 1px, so density 2.75 gives 4px.
        canvas.drawRect(frame.left + thick, lineY, frame.right - thick, lineY + Math.max(1, (int) density * 2), paint);
        // Only the frame area is invalidated, because the bands and corners do not change.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
