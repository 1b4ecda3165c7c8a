/*
 * A horizontal scroll view that lets its first child be dragged past the edge and springs it back
 * on release. dispatchTouchEvent first feeds each event to a GestureDetector, whose onScroll
 * records the latest horizontal delta and whether the gesture is mainly horizontal. From that, and
 * from the nested RecyclerViewPager's canScrollPull answers, it decides whether to drag the child
 * by hand, snap it back, or leave the event to normal dispatch and parent interception. The
 * child's resting rectangle is kept in normal between the first drag step and the spring-back.
 * Both the child and the pager are found once in onFinishInflate, and the touch paths need both.
 */
package com.VelveVia.yc.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import com.VelveVia.yc.adapter.home.RecyclerViewPager;

public class SpringBackScrollView extends HorizontalScrollView implements
        GestureDetector.OnGestureListener {
    private GestureDetector mGestureDetector;
    /**
     * First child, moved by layout() during the rubber-band drag.
     */
    private View inner;
    /**
     * Last touch x, used to turn each move into a per-event delta.
     */
    private float detX;
    private RecyclerViewPager mRecyclerViewPager;
    /**
     * Resting bounds of inner. Empty means no drag is in progress.
     */
    private Rect normal = new Rect();
    /**
     * Last distanceX from onScroll. Negative means the finger moved right, positive means left.
     */
    private float distance = 0;
    /**
     * True when the latest scroll step was more horizontal than vertical.
     */
    private boolean isLeftOrRight = false;

    public SpringBackScrollView(Context context) {
        super(context);
        init(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mGestureDetector = new GestureDetector(context, this);
    }

    // 复位动画
    public void animation() {
        // With the child already at left 0 there is nothing to undo, so only the saved bounds are
        // cleared.
        if (inner.getLeft() == 0) {
            normal.setEmpty();
            return;
        }
        // For example, with inner dragged to left 40 and normal.left 0, the animation runs from a
        // 40 px offset back to 0 over 200 ms with an overshoot.
        TranslateAnimation ta = new TranslateAnimation(inner.getLeft(),
                normal.left, 0, 0);
        ta.setDuration(200);
        ta.setInterpolator(new OvershootInterpolator());
        inner.startAnimation(ta);
        // The real layout snaps back at once; the animation only draws the transition.
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        // Clearing the bounds makes isNeedAnimation false until the next drag records them again.
        normal.setEmpty();
    }

    /**
     * Performs the drag itself: records x on down, shifts inner on move while the pager sits at an
     * edge, and springs back on up.
     */
    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                detX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = ev.getX();
                // move is positive when the finger goes left. A finger moving 30 px right gives
                // -30.
                int move = (int) (detX - nowX);
                detX = nowX;
                if (isNeedMove()) {
                    // The first step at an edge only saves the resting bounds, so spring-back has
                    // a target, and does not move anything.
                    if (normal.isEmpty()) {
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(),
                                inner.getBottom());
                        return;
                    }

                    // Integer division gives a third of the finger travel as resistance: -30
                    // shifts inner 10 px right, and a move of 2 shifts nothing.
                    inner.layout(inner.getLeft() - move / 3, inner.getTop(),
                            inner.getRight() - move / 3, inner.getBottom());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isNeedAnimation()) {
                    animation();
                }
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector runs first, so distance and isLeftOrRight already reflect this event when
        // the branches below read them.
        mGestureDetector.onTouchEvent(ev);
        if (inner != null) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    detX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isLeftOrRight) {
                        if (distance < 0) { //手指向右侧滑动
                            boolean canScrollPullRight = mRecyclerViewPager.canScrollPullRight();
                            if (mRecyclerViewPager.canScrollPullRight()) {
                                // While the pager can still scroll this way, parents may intercept
                                // again and the drag logic runs alongside normal dispatch.
                                this.requestDisallowInterceptTouchEvent(false);
                                commOnTouchEvent(ev);
                            } else {
                                if (inner.getLeft() != 0) {
                                    if (!canScrollPullRight) {
                                        animation();
                                        this.requestDisallowInterceptTouchEvent(true);
                                        return super.dispatchTouchEvent(ev);
                                    }
                                    commOnTouchEvent(ev);
                                    // Returning true here keeps the event out of the scroll view's
                                    // own handling during the drag.
                                    return true;
                                } else {
                                    this.requestDisallowInterceptTouchEvent(true);
                                    return super.dispatchTouchEvent(ev);
                                }
                            }
                        } else if (distance > 0) { //手指向左侧滑动
                            boolean canScrollPullLeft = mRecyclerViewPager.canScrollPullLeft();
                            if (canScrollPullLeft) {
                                this.requestDisallowInterceptTouchEvent(false);
                                commOnTouchEvent(ev);
                            } else {
                                if (!canScrollPullLeft) {
                                    animation();
                                    this.requestDisallowInterceptTouchEvent(true);
                                    return super.dispatchTouchEvent(ev);
                                }
                                if (inner.getLeft() != 0) {
                                    commOnTouchEvent(ev);
                                    return true;
                                } else {
                                    this.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        } else {
                            // A horizontal gesture with zero delta resets the child and keeps the
                            // event stream in this view.
                            animation();
                            this.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // For a mainly vertical gesture the child springs back and parents may
                        // intercept again, for example to scroll vertically.
                        animation();
                        this.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    animation();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is dragged. With no children inner stays null and the touch
        // branches are skipped.
        if (getChildCount() > 0)
            inner = getChildAt(0);
        mRecyclerViewPager = findPager(this);
    }

    /**
     * Depth-first search that returns the first RecyclerViewPager found, checking the view itself
     * before its children in order, or null if there is none.
     */
    private static RecyclerViewPager findPager(View view) {
        if (view instanceof RecyclerViewPager) {
            return (RecyclerViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True only between the first drag step, which records the bounds, and the next spring-back.
     */
    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    public boolean isNeedMove() {
        // offset is how far content can scroll. For example, inner 1200 px wide in a 1080 px view
        // gives 120, so with no padding a drag is allowed at pager scrollX 0 or 120.
        int offset = inner.getWidth() - getWidth();
        int currentX = mRecyclerViewPager.getScrollX();
        // 0是最左端，后面那个是最右端
        return (currentX == 0)
                || (currentX == offset + getPaddingLeft() + getPaddingRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Only records direction and delta for dispatchTouchEvent; returning false leaves the event
     * unconsumed by the detector.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        distance = distanceX;
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            isLeftOrRight = true;
        } else {
            isLeftOrRight = false;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Flings are not used; only the onScroll direction matters.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }
}
