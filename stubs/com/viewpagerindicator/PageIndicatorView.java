// Stand-in for ViewPagerIndicator 2.4.1 on androidx ViewPager (served only as apklib sources): the common part of the indicators, one mark per page of a ViewPager with the current one highlighted.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

abstract class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG), off = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int current;

    PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Colors are fixed here, and the style attributes in attrs are ignored; the library's
        // indicators read their colors from attributes and setters.
        on.setColor(0xFFFFFFFF);
        off.setColor(0x88FFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        listener = l;
    }

    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    abstract float markWidth();

    abstract float markHeight();

    abstract void drawMark(Canvas canvas, float left, float top, Paint paint);

    @Override
    protected void onMeasure(int ws, int hs) {
        int n = count();
        float gap = 6 * density;
        setMeasuredDimension(resolveSize((int) (n * markWidth() + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight(), ws),
                resolveSize((int) markHeight() + getPaddingTop() + getPaddingBottom(), hs));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float gap = 6 * density, total = n * markWidth() + Math.max(0, n - 1) * gap;
        float left = (getWidth() - total) / 2, top = (getHeight() - markHeight()) / 2;
        for (int i = 0; i < n; i++) drawMark(canvas, left + i * (markWidth() + gap), top, i == current ? on : off);
    }

    @Override
    public void onPageScrolled(int position, float offset, int px) {
        if (listener != null) listener.onPageScrolled(position, offset, px);
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
