/*
 * Draws a vertical picker whose state is currentItem plus a pixel scrollingOffset from that item's
 * centred slot. Drags from the GestureDetector and fling steps from the Scroller both go through
 * doScroll, which turns whole item heights of offset into changes of currentItem and notifies
 * listeners. When motion stops, justify animates the leftover offset to the nearest item, and
 * computeScroll feeds both fling and snap animations back into doScroll. Item views come from the
 * adapter and are cached per index in itemViews. They are dropped, with the cached item height,
 * whenever the adapter reports a change.
 */
package com.VelveVia.yc.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.VelveVia.yc.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: drag or fling to move, it settles on the nearest item, which is the current one.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    /**
     * Pixel shift of every drawn item from its rest place; a positive value moves items down,
     * toward earlier indices.
     */
    private int scrollingOffset;
    /**
     * Scroller Y already applied, so computeScroll passes on only the change since the previous
     * frame.
     */
    private int lastScrollY;
    /**
     * True while the snap from justify runs, so that the snap's end does not start another snap.
     */
    private boolean justifying;
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private GestureDetector gestureDetector;
    private Scroller scroller;
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            itemHeight = 0;
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or snap, so the finger takes over at the current
                // offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so it is negated: dragging up
                // moves items up and advances to later indices.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at Y 0, so the applied position is reset to match; the wide Y
                // bounds leave stopping at the ends to doScroll's clamping.
                lastScrollY = 0;
                justifying = false;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        // Runs the reset directly, so cached views and the height from a previous adapter are
        // dropped without a change report.
        dataObserver.onChanged();
        // Pulls an out-of-range current index onto the new adapter's last item; setCurrentItem
        // ignores an empty adapter.
        if (adapter != null && currentItem >= adapter.getItemsCount()) setCurrentItem(currentItem);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) return;
        // Clamps into range, so with 10 items an index of 12 becomes 9 and -1 becomes 0; any
        // partial scroll is dropped.
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        changeCurrent(index);
        invalidate();
    }

    private void changeCurrent(int index) {
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private View itemView(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) return null;
        View v = itemViews.get(index);
        if (v == null) {
            v = viewAdapter.getItem(index, null, null);
            if (v == null) return null;
            itemViews.put(index, v);
        }
        // Views are measured at the wheel's width with free height, and remeasured when that width
        // changes or they request layout.
        if (v.getWidth() != getWidth() || v.isLayoutRequested()) {
            v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, getWidth(), v.getMeasuredHeight());
        }
        return v;
    }

    private int itemHeight() {
        // Measures the first item with no limits and caches its height. With no item, or a zero
        // height, it returns 40 dp without caching, so the next call tries again.
        if (itemHeight == 0) {
            View v = viewAdapter == null || viewAdapter.getItemsCount() == 0 ? null : viewAdapter.getItem(0, null, null);
            if (v != null) {
                v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = v.getMeasuredHeight();
            }
            if (itemHeight == 0) return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows: 5 rows of 80 px plus 10 px padding at top and bottom
        // ask for 420 px, which resolveSize may cut to the parent's limit.
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt for each new height so the gradient stops fall at those fractions of the current
        // height.
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{0xEEFFFFFF, 0x00FFFFFF, 0x00FFFFFF, 0xEEFFFFFF}, new float[]{0f, 0.4f, 0.6f, 1f}, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) return;
        int h = itemHeight();
        int centerTop = (getHeight() - h) / 2;
        // Draws one row past the visible half on each side, so items sliding in during a scroll
        // are already drawn; with 5 visible items that is indices current-3 to current+3.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View v = itemView(i);
            if (v == null) continue;
            canvas.save();
            // Item i sits (i - currentItem) rows from the centre band, shifted by the scroll
            // offset.
            canvas.translate(0, centerTop + (i - currentItem) * h + scrollingOffset);
            v.draw(canvas);
            canvas.restore();
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    private void doScroll(int delta) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) return;
        int h = itemHeight();
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole rows of offset change the item.
        // With h 100, current 5 and offset 250, steps is 2, pos becomes 3 and 50 px remain.
        int steps = scrollingOffset / h;
        int pos = currentItem - steps;
        // At the ends the step is cut to what is available: current 1 with offset 250 gives pos 0
        // and offset 150, which the pull limit below trims to 50.
        if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        scrollingOffset -= steps * h;
        changeCurrent(pos);
        // at either end the wheel may be pulled by half an item at most
        if (pos == 0) scrollingOffset = Math.min(scrollingOffset, h / 2);
        if (pos == count - 1) scrollingOffset = Math.max(scrollingOffset, -h / 2);
        invalidate();
    }

    private void justify() {
        int h = itemHeight();
        int offset = scrollingOffset;
        // Past half a row the snap goes to the neighbour instead. With h 100, offset 70 becomes
        // -30, so the animation adds 30 to reach 100, which doScroll turns into one step back with
        // offset 0. An offset of 30 instead animates by -30 back to 0.
        if (Math.abs(offset) > h / 2) offset += offset > 0 ? -h : h;
        if (offset == 0 && scrollingOffset == 0) return;
        lastScrollY = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, -offset, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Both fling and snap start at Y 0, so the difference from lastScrollY is this frame's
            // movement.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // The end of a fling starts the snap; the end of a snap does not.
                if (!justifying) justify();
            } else {
                invalidate();
            }
        } else if (justifying) {
            // Cleared on the first call after the snap's scroller stops reporting progress.
            justifying = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed but ignored while disabled or without an adapter.
        if (!isEnabled() || viewAdapter == null) return true;
        // Keeps parents such as scrolling lists from taking the vertical drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        gestureDetector.onTouchEvent(event);
        // Snaps at once only when no fling was started on this release; otherwise computeScroll
        // snaps when the fling ends.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) justify();
        return true;
    }
}
