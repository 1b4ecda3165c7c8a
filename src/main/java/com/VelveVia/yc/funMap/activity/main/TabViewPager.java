/*
 * ViewPager whose swipe paging can be switched off; while noScroll is true, pages change only
 * through setCurrentItem.
 */
package com.VelveVia.yc.funMap.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TabViewPager extends ViewPager {

    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called.
     */
    private boolean noScroll = true;

    public TabViewPager(Context context) {
        super(context);
    }


    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    public void setNoScroll(boolean noScroll){
        this.noScroll=noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false from both touch methods neither intercepts nor consumes the gesture, so
        // touches still reach the pages' own views.
        if (noScroll) {
            return false;
        }
        else {
            return super.onTouchEvent(event);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
            return false;
        }
        else {
            return super.onInterceptTouchEvent(event);
        }
    }



    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

}
