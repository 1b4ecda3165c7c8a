package com.VelveVia.yc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Time line column: a line down the middle with a dot near the top. A positive space offset
 * shortens the line to that length (used on the last row so the line ends at the dot).
 */
public class CustomerTimeLineMarker extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG), dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int spaceOffset;

    public CustomerTimeLineMarker(Context context) {
        this(context, null);
    }

    public CustomerTimeLineMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, density));
        dotPaint.setColor(0xFF4897FA);
    }

    public void setSpaceOffset(int spaceOffset) {
        this.spaceOffset = spaceOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, dotY = 10 * density;
        canvas.drawLine(cx, 0, cx, spaceOffset > 0 ? spaceOffset : getHeight(), linePaint);
        canvas.drawCircle(cx, dotY, 4 * density, dotPaint);
    }
}
