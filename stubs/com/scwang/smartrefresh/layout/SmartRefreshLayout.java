// Stand-in for SmartRefreshLayout 1.x (not served by any registry): lays out a header above and a footer below its content; pulling up at the content's end
// past the footer's height starts a load-more, shown until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import refresh.DefaultRefreshFooterCreator;
import refresh.DefaultRefreshHeaderCreator;
import refresh.RefreshFooter;
import refresh.RefreshHeader;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private boolean enableRefresh = true, enableLoadMore = true, dragging, loading, releasable;
    private OnLoadMoreListener loadMoreListener;
    private float initY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(header.getView());
        addView(footer.getView());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /**
     * The flag is stored, but nothing reads it. This stub has no pull-down refresh, and its header
     * stays laid out above the top, never pulled into view. The library refreshes on a downward
     * pull.
     */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // The footer jumps out of view at once here, where the library scrolls it back with an
        // animation.
        loading = false;
        footer.onStateChanged(RefreshFooter.PULLING);
        scrollTo(0, 0);
        return this;
    }

    private View content() {
        if (content == null) for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header.getView() && v != footer.getView()) return content = v;
        }
        return content;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            measureChild(v, widthSpec, heightSpec);
            if (v == content()) {
                w = v.getMeasuredWidth();
                h = v.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View hv = header.getView(), fv = footer.getView();
        hv.layout(0, -hv.getMeasuredHeight(), w, 0);
        fv.layout(0, h, w, h + fv.getMeasuredHeight());
        if (content() != null) content.layout(0, 0, w, h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!enableLoadMore || loading) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && initY - e.getY() > touchSlop
                && (content() == null || !content.canScrollVertically(1))) {
            dragging = true;
            initY = e.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) return enableLoadMore && !loading && e.getActionMasked() == MotionEvent.ACTION_DOWN && content() == null;
        int h = Math.max(1, footer.getView().getHeight());
        int pull = (int) Math.max(0, (initY - e.getY()) / 2);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, pull);
                if (releasable != (pull >= h)) footer.onStateChanged((releasable = pull >= h) ? RefreshFooter.RELEASABLE : RefreshFooter.PULLING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (releasable) {
                    releasable = false;
                    loading = true;
                    scrollTo(0, h);
                    footer.onStateChanged(RefreshFooter.LOADING);
                    if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
