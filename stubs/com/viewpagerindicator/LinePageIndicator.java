// Stand-in for ViewPagerIndicator 2.4.1 on androidx ViewPager (served only as apklib sources): a short line per page.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class LinePageIndicator extends PageIndicatorView {
    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float markWidth() {
        return 12 * density;
    }

    @Override
    float markHeight() {
        return 2 * density;
    }

    @Override
    void drawMark(Canvas canvas, float left, float top, Paint paint) {
        canvas.drawRect(left, top, left + markWidth(), top + markHeight(), paint);
    }
}
