// Stand-in for ViewPagerIndicator 2.4.1 on androidx ViewPager (served only as apklib sources): a row of page tabs; this code only places it in a layout.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabPageIndicator extends HorizontalScrollView {
    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
