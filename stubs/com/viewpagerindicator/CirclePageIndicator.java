// Stand-in for ViewPagerIndicator 2.4.1 on androidx ViewPager (served only as apklib sources): a dot per page.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CirclePageIndicator extends PageIndicatorView {
    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float markWidth() {
        return 6 * density;
    }

    @Override
    float markHeight() {
        return 6 * density;
    }

    @Override
    void drawMark(Canvas canvas, float left, float top, Paint paint) {
        // The radius is fixed at 3dp here; the library offers setRadius.
        canvas.drawCircle(left + 3 * density, top + 3 * density, 3 * density, paint);
    }
}
