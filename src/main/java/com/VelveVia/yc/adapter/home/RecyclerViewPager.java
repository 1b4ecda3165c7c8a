package com.VelveVia.yc.adapter.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that snaps to one page at a time and tells whether it sits at either end.
 */
public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /**
     * True at the first page, where a drag to the right cannot scroll the list any further.
     */
    public boolean canScrollPullRight() {
        return !canScrollHorizontally(-1);
    }

    /**
     * True at the last page, where a drag to the left cannot scroll the list any further.
     */
    public boolean canScrollPullLeft() {
        return !canScrollHorizontally(1);
    }
}
