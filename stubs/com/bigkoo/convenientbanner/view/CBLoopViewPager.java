// Stand-in for ConvenientBanner 2.x, this app's fork with ui.HolderFactory/ui.ViewBinder (not served by any registry): a ViewPager over a CBPageAdapter that starts in the middle of a looping adapter and reports real positions.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;

public class CBLoopViewPager extends ViewPager {
    private CBPageAdapter<?> adapter;
    private boolean canScroll = true, canLoop = true;
    private OnPageChangeListener outer;

    public CBLoopViewPager(Context context) {
        super(context);
        init();
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            private float last = -1;

            public void onPageScrolled(int position, float offset, int px) {
                if (outer != null && adapter != null) outer.onPageScrolled(adapter.toRealPosition(position), offset, px);
            }

            public void onPageSelected(int position) {
                if (outer != null && adapter != null && position != last) outer.onPageSelected(adapter.toRealPosition(position));
                last = position;
            }

            public void onPageScrollStateChanged(int state) {
                if (outer != null) outer.onPageScrollStateChanged(state);
            }
        });
    }

    public void setAdapter(CBPageAdapter<?> adapter, boolean canLoop) {
        this.adapter = adapter;
        adapter.setCanLoop(canLoop);
        adapter.setViewPager(this);
        this.canLoop = canLoop;
        super.setAdapter(adapter);
        setCurrentItem(getFristItem(), false);
    }

    @Override
    public CBPageAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter == null) return;
        int real = getRealItem();
        adapter.setCanLoop(canLoop);
        adapter.notifyDataSetChanged();
        setCurrentItem(canLoop ? getFristItem() + real : real, false);
    }

    public int getRealItem() {
        return adapter == null ? 0 : adapter.toRealPosition(getCurrentItem());
    }

    public int getFristItem() {
        return canLoop && adapter != null ? adapter.getRealCount() : 0;
    }

    public int getLastItem() {
        return adapter == null ? 0 : adapter.getRealCount() - 1;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOuterPageChangeListener(OnPageChangeListener l) {
        outer = l;
    }

    /**
     * Touch is only blocked when scrolling is off; the library also turns a tap here into an item
     * click, and this stub has no item-click listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
