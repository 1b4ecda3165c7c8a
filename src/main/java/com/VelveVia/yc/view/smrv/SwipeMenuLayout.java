/*
 * Makes a row swipe sideways to reveal a menu laid out just past the content's right edge.
 * onLayout places the menu there, so scrolling the whole layout by up to the menu's width brings
 * it into view. onInterceptTouchEvent takes over the gesture once the finger moves sideways past
 * the touch slop. onTouchEvent then follows the finger with a clamped scrollTo, and on release
 * smoothTo hands the settle to a Scroller that computeScroll steps frame by frame. downX and lastX
 * are shared by both touch methods.
 */
package com.VelveVia.yc.view.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.VelveVia.yc.R;

/**
 * Row whose content (R.id.smContentView) slides left to reveal a menu (R.id.smMenuViewRight)
 * laid out past its right edge. On release it settles open or closed.
 */
public class SwipeMenuLayout extends FrameLayout {
    private View contentView, menuView;
    private final Scroller scroller;
    private final int touchSlop;
    private float downX, lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.smContentView);
        menuView = findViewById(R.id.smMenuViewRight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menuView != null && contentView != null) {
            int l = contentView.getRight();
            // The menu keeps its measured size and starts at the content's right edge, so it stays
            // off screen until scrollX grows.
            menuView.layout(l, contentView.getTop(), l + menuView.getMeasuredWidth(), contentView.getTop() + menuView.getMeasuredHeight());
        }
    }

    private int menuWidth() {
        return menuView == null ? 0 : menuView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts, so vertical drags stay with the children and any
                // scrolling parent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: at scrollX 0 with lastX 300, a move to
                // 280 gives 20.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles to whichever end is nearer: with a 200 px menu, releasing at 120 opens
                // to 200, and at 100 or below it closes to 0.
                smoothTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its position and redraws, so this is called
        // again on the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
