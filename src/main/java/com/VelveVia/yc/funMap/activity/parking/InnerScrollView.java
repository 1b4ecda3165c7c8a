/*
 * Reports each scroll change of this ScrollView to one registered InnerScrollViewListener as the
 * new vertical offset; the horizontal offset is not passed on.
 */
package com.VelveVia.yc.funMap.activity.parking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {

    InnerScrollViewListener listener;

    public InnerScrollView(Context context) {
        super(context);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the super call, so getScrollY already holds the new offset;
        // setScrollViewListener must have been called before the view first scrolls.
        listener.onInnerScrollChanged(getScrollY());
    }

    public void setScrollViewListener(InnerScrollViewListener listener) {
        this.listener = listener;
    }
}
