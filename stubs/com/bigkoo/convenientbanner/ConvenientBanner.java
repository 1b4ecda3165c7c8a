// Stand-in for ConvenientBanner 2.x, this app's fork with ui.HolderFactory/ui.ViewBinder (not served by any registry): a looping pager with indicator dots that turns its pages on a timer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import ui.HolderFactory;

public class ConvenientBanner<T> extends FrameLayout {
    private final CBLoopViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> dots = new ArrayList<>();
    private int[] indicatorIds;
    private boolean turning, canLoop = true;
    private long interval;
    private ViewPager.OnPageChangeListener listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float offset, int px) {
                if (listener != null) listener.onPageScrolled(position, offset, px);
            }

            public void onPageSelected(int position) {
                showDot(position);
                if (listener != null) listener.onPageSelected(position);
            }

            public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
    }

    public ConvenientBanner<T> setPages(HolderFactory holderCreator, List<T> datas) {
        viewPager.setAdapter(new CBPageAdapter<>(holderCreator, datas), canLoop);
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        dots.clear();
        int n = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getRealCount();
        for (int i = 0; i < n; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dots.add(dot);
            indicator.addView(dot);
        }
        showDot(viewPager.getRealItem());
        return this;
    }

    private void showDot(int position) {
        if (indicatorIds == null) return;
        for (int i = 0; i < dots.size(); i++) dots.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    public ConvenientBanner<T> setManualPageable(boolean manual) {
        viewPager.setCanScroll(manual);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        viewPager.setCanLoop(canLoop);
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        listener = l;
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * Unlike the library, which pauses turning while the banner is touched and resumes on release,
     * the timer here keeps advancing pages during a drag.
     */
    public ConvenientBanner<T> startTurning(long interval) {
        stopTurning();
        this.interval = interval;
        turning = true;
        postDelayed(turn, interval);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        if (turning) postDelayed(turn, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }
}
