/*
 * A vertical sheet that moves its content by scrolling itself to negative Y, so the visible top
 * edge of the content equals -scrollY. topOf turns the three rest states into tops in px. A drag
 * in onTouchEvent moves the content directly, and on release settleStatus picks a state that
 * scrollToStatus animates with the Scroller, while computeScroll reports the finish. setTo, the
 * animation and touch handling share currentStatus and targetStatus, and any new drag or jump
 * cancels a running animation and drops its pending target. onScrollChanged turns each position
 * into a progress value and a top for the listener.
 */
package com.VelveVia.yc.funMap.fragment.nearby.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Bottom sheet over the map. Its content is shifted down by "top": CLOSED is fully expanded
 * (top = minOffset), OPENED shows maxOffset px, EXIT only exitOffset px. Dragging moves it; on
 * release it settles on a state.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {EXIT, OPENED, CLOSED}

    public interface OnScrollChangedListener {
        /**
         * 0 at OPENED, 1 at CLOSED, -1 at EXIT.
         */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /**
         * Called after every scroll step with the content's current top edge in px.
         */
        void onChildScroll(int top);
    }

    /**
     * Drives the settle animation; computeScroll advances it frame by frame.
     */
    private final Scroller scroller;
    /**
     * A release counts as a fling only when it is faster than eight times the system minimum fling
     * speed, so slow flicks settle on the nearest state instead.
     */
    private final int touchSlop, flingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollChangedListener onScrollChangedListener;
    /**
     * targetStatus is the state an animation is heading for; it is null when no finish is pending,
     * and computeScroll reports it once when the Scroller stops.
     */
    private Status currentStatus = Status.OPENED, targetStatus;
    /**
     * All three offsets are in px. minOffset is the CLOSED top; maxOffset and exitOffset are
     * visible heights measured up from the bottom.
     */
    private int minOffset, maxOffset, exitOffset;
    private boolean isSupportExit, allowHorizontalScroll, enable = true, dragging;
    private float downX, downY, lastY;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        flingVelocity = vc.getScaledMinimumFlingVelocity() * 8;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Sets the height (dp) shown in the EXIT state and re-applies it when exited.
     */
    public void setInvalidate(int exitHeightDp) {
        // Converts dp to px with rounding, e.g. 60 dp at density 3.0 gives 180.5, which truncates
        // to 180.
        exitOffset = (int) (exitHeightDp * getResources().getDisplayMetrics().density + 0.5f);
        // The new height is re-applied only when the sheet rests in EXIT; during an animation or
        // in other states it takes effect the next time topOf is read.
        if (currentStatus == Status.EXIT && scroller.isFinished()) setTo(Status.EXIT);
    }

    /**
     * Turns a state into a content top in px. For example, with a height of 2000, maxOffset 600,
     * exitOffset 180 and minOffset 100, OPENED is 1400, EXIT is 1820 and CLOSED is 100.
     */
    private int topOf(Status status) {
        switch (status) {
            case CLOSED:
                return minOffset;
            case EXIT:
                return getHeight() - exitOffset;
            default:
                return getHeight() - maxOffset;
        }
    }

    /**
     * The content is shown lower by scrolling negatively, so a scrollY of -1400 means the top is
     * at 1400.
     */
    private int currentTop() {
        return -getScrollY();
    }

    public void setToOpen() {
        setTo(Status.OPENED);
    }

    public void setToExit() {
        setTo(Status.EXIT);
    }

    public void scrollToOpen() {
        scrollToStatus(Status.OPENED);
    }

    public void scrollToExit() {
        scrollToStatus(Status.EXIT);
    }

    /**
     * Jumps with no animation. Stopping the Scroller and clearing targetStatus first keeps
     * computeScroll from later finishing an older target over this state.
     */
    private void setTo(Status status) {
        scroller.forceFinished(true);
        targetStatus = null;
        scrollTo(0, -topOf(status));
        finish(status);
    }

    private void scrollToStatus(Status status) {
        // Distance to scroll. For example, going from the OPENED top 1400 (scrollY -1400) to the
        // CLOSED top 100 gives -100 + 1400 = 1300.
        int dy = -topOf(status) - getScrollY();
        // When the sheet is already there, no animation starts, but the listener still gets
        // onScrollFinished.
        if (dy == 0) {
            finish(status);
            return;
        }
        targetStatus = status;
        // Duration is half the distance plus 150 ms, capped at 400 ms: a distance of 1300 gives
        // 800, capped to 400, and a distance of 100 gives 200.
        scroller.startScroll(0, getScrollY(), 0, dy, Math.min(400, Math.abs(dy) / 2 + 150));
        invalidate();
    }

    private void finish(Status status) {
        currentStatus = status;
        if (onScrollChangedListener != null) onScrollChangedListener.onScrollFinished(status);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame scrolls to its current Y and asks for another frame.
        // Once it stops, a pending target is cleared before finish so it is reported only once.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        } else if (targetStatus != null) {
            Status status = targetStatus;
            targetStatus = null;
            finish(status);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // topOf depends on getHeight, so after a size change the sheet is moved back to its
        // current state's top. This is skipped mid-animation or mid-drag so it does not jump.
        if (changed && scroller.isFinished() && !dragging) scrollTo(0, -topOf(currentStatus));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener == null) return;
        // progress runs from 0 at OPENED to 1 at CLOSED above OPENED, and from 0 to -1 toward EXIT
        // below it. With OPENED 1400 and CLOSED 100, a top of 750 gives 650/1300 = 0.5; with EXIT
        // 1820, a top of 1610 gives -210/420 = -0.5. When two tops are equal, a fixed value is
        // used to avoid dividing by zero.
        int top = -t, open = topOf(Status.OPENED), closed = topOf(Status.CLOSED), exit = topOf(Status.EXIT);
        float progress;
        if (top <= open) progress = open == closed ? 1f : (open - top) / (float) (open - closed);
        else progress = exit == open ? 0f : -(top - open) / (float) (exit - open);
        // The value is clamped to the range -1 to 1, so tops beyond EXIT or above CLOSED still
        // report the end values.
        onScrollChangedListener.onScrollProgressChanged(Math.max(-1f, Math.min(1f, progress)));
        onScrollChangedListener.onChildScroll(top);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // touches above the sheet go to what lies behind it
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < currentTop()) return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, nothing is intercepted and children get every touch.
        if (!enable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
                // A drag starts once the vertical move passes the touch slop. With
                // allowHorizontalScroll set, it must also be more vertical than horizontal, so
                // sideways swipes stay with the children.
                if (dy > touchSlop && (!allowHorizontalScroll || dy > dx)) {
                    dragging = true;
                    // lastY is reset to the point where the drag starts, so the first move in
                    // onTouchEvent does not jump by the slop distance.
                    lastY = ev.getY();
                    scroller.forceFinished(true);
                    targetStatus = null;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) return false;
        // The tracker is created lazily and recycled on up or cancel, so each gesture starts with
        // a fresh one.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claiming the down event makes the later moves of a touch that no child took
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // maxTop is the lowest top a drag may reach: EXIT when exiting is supported,
                // otherwise OPENED.
                int maxTop = topOf(isSupportExit ? Status.EXIT : Status.OPENED);
                int top = (int) (currentTop() + ev.getY() - lastY);
                lastY = ev.getY();
                dragging = true;
                scroller.forceFinished(true);
                targetStatus = null;
                // The new top is clamped between the CLOSED top and maxTop. For example, dragging
                // to 1900 with EXIT at 1820 stops at 1820, and without exit it stops at 1400.
                scrollTo(0, -Math.max(topOf(Status.CLOSED), Math.min(top, maxTop)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // Velocity is in px per second (computeCurrentVelocity(1000)); a negative value
                // means an upward swipe.
                scrollToStatus(settleStatus(vy));
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A fast fling upward closes the sheet when it is above OPENED and otherwise opens it. A fast
     * fling downward exits only from OPENED or below, and only when exit is supported. Anything
     * slower picks the nearest allowed state, and a tie keeps OPENED because it is the starting
     * choice and only a strictly closer state replaces it. For example, a top of 800 with OPENED
     * 1400 and CLOSED 100 gives CLOSED.
     */
    private Status settleStatus(float vy) {
        int top = currentTop(), open = topOf(Status.OPENED);
        if (Math.abs(vy) > flingVelocity) {
            if (vy < 0) return top < open ? Status.CLOSED : Status.OPENED;
            return top >= open && isSupportExit ? Status.EXIT : Status.OPENED;
        }
        Status best = Status.OPENED;
        for (Status s : Status.values()) {
            if (s == Status.EXIT && !isSupportExit) continue;
            if (Math.abs(topOf(s) - top) < Math.abs(topOf(best) - top)) best = s;
        }
        return best;
    }
}
