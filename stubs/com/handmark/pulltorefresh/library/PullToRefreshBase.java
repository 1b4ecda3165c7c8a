// Stand-in for Android-PullToRefresh, this app's fork (not served by any registry): a vertical layout around a scrolling view that is pulled past its start or end to refresh.
// Subclasses make the view (createRefreshableView) and say when it is at its start or end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Mode has no MANUAL_REFRESH_ONLY value, although the library's Mode also offers one.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean start() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean end() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation { VERTICAL, HORIZONTAL }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;
    private final T refreshableView;
    private final LoadingLayout header, footer;
    private final boolean ready;
    private final int touchSlop, size;
    private LoadingLayout startLayout;
    private Mode mode = Mode.PULL_FROM_START, currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean dragging, refreshing, released;
    private float initY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is always vertical, and the pull is tracked only through Y and scrollTo(0,
        // y); the library also supports horizontal pulls when getPullToRefreshScrollDirection
        // returns HORIZONTAL.
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        size = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, Mode.PULL_FROM_START, getPullToRefreshScrollDirection());
        footer = new LoadingLayout(context, Mode.PULL_FROM_END, getPullToRefreshScrollDirection());
        startLayout = header;
        refreshableView = createRefreshableView(context, attrs);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        lp.topMargin = -size;
        super.addView(header, -1, lp);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        lp.bottomMargin = -size;
        super.addView(footer, -1, lp);
        ready = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The library gives every later child to the refreshable view and throws when that view is
        // not a ViewGroup; this stub instead adds such children, and those meant for an
        // AdapterView, to this layout.
        if (ready && refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) ((ViewGroup) refreshableView).addView(child, index, params);
        else super.addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Lets another layout (e.g. one outside this view) take the header's part. */
    protected void setStartLoadingLayout(LoadingLayout layout) {
        header.setVisibility(layout == header ? VISIBLE : INVISIBLE);
        startLayout = layout;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Each setter here keeps the other listener, and a finished pull calls both of them; in the
     * library, setting one listener clears the other, so only one is called.
     */
    public void setOnRefreshListener(OnRefreshListener<T> l) {
        listener = l;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> l) {
        listener2 = l;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<ILoadingLayout> ls = new ArrayList<>();
        if (includeStart) ls.add(header);
        if (includeEnd) ls.add(footer);
        return new ILoadingLayout() {
            public void setLastUpdatedLabel(CharSequence s) {
                for (ILoadingLayout l : ls) l.setLastUpdatedLabel(s);
            }

            public void setPullLabel(CharSequence s) {
                for (ILoadingLayout l : ls) l.setPullLabel(s);
            }

            public void setRefreshingLabel(CharSequence s) {
                for (ILoadingLayout l : ls) l.setRefreshingLabel(s);
            }

            public void setReleaseLabel(CharSequence s) {
                for (ILoadingLayout l : ls) l.setReleaseLabel(s);
            }
        };
    }

    public void onRefreshComplete() {
        if (!refreshing) return;
        refreshing = false;
        startLayout.reset();
        footer.reset();
        // The view jumps straight back to rest here; the library scrolls back with an animation.
        scrollTo(0, 0);
    }

    private int threshold(LoadingLayout l) {
        return l.getHeight() > 0 ? l.getHeight() : size;
    }

    protected boolean isPullEnabled() {
        return mode != Mode.DISABLED;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isPullEnabled() || refreshing) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = e.getY() - initY;
            if (dy > touchSlop && mode.start() && isReadyForPullStart()) currentMode = Mode.PULL_FROM_START;
            else if (dy < -touchSlop && mode.end() && isReadyForPullEnd()) currentMode = Mode.PULL_FROM_END;
            else return false;
            dragging = true;
            released = false;
            initY = e.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) return false;
        LoadingLayout l = currentMode == Mode.PULL_FROM_START ? startLayout : footer;
        int h = threshold(l);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getY() - initY) / FRICTION;
                int pull = (int) (currentMode == Mode.PULL_FROM_START ? Math.max(0, dy) : Math.max(0, -dy));
                scrollTo(0, currentMode == Mode.PULL_FROM_START ? -pull : pull);
                l.onPull(pull / (float) h);
                if (pull >= h && !released) {
                    released = true;
                    l.releaseToRefresh();
                } else if (pull < h && released) {
                    released = false;
                    l.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (released) {
                    refreshing = true;
                    // The view jumps to the refreshing position at once; the library scrolls there
                    // smoothly.
                    scrollTo(0, currentMode == Mode.PULL_FROM_START ? -h : h);
                    l.refreshing();
                    if (listener != null) listener.onRefresh(this);
                    if (listener2 != null) {
                        if (currentMode == Mode.PULL_FROM_START) listener2.onPullDownToRefresh(this);
                        else listener2.onPullUpToRefresh(this);
                    }
                } else {
                    l.reset();
                    scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
