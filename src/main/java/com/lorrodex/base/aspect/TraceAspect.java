/*
 * AspectJ aspect that hooks listener callbacks for view clicks, checked changes, a project
 * item-click listener and tab selection, and passes each join point to
 * AspectHelper.trackJoinPoint. Each piece of advice wraps that call in a try/catch, so a tracking
 * exception is printed instead of escaping into the listener's caller.
 */
package com.lorrodex.base.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class TraceAspect {

    /**
     * These are execution pointcuts on interface methods, so the implementations of these listener
     * methods in woven code are matched.
     */
    private static final String clickPointcut = "execution(* android.view.View.OnClickListener.onClick(..))";

    private static final String itemClickPointcut = "execution(* com.VelveVia.yc.funMap.fragment.home.helper.OnRecyclerItemClickListener.onItemClick(..))";

    private static final String tabSelectedPointcut = "execution(* android.support.design.widget.TabLayout.OnTabSelectedListener.onTabSelected(..))";

    private static final String tabReselectedPointcut = "execution(* android.support.design.widget.TabLayout.OnTabSelectedListener.onTabReselected(..))";

    private static final String checkedChangePointcut = "execution(* android.widget.CompoundButton.OnCheckedChangeListener.onCheckedChanged(..))";

    private static final String activityCreatePointcut = "execution(* android.app.Activity.onCreate(..))";

    private static final String fragmentCreatePointcut = "execution(* androidx.fragment.app.Fragment.onCreate(..))";

    private static final String viewClickPointcut = "execution(* android.view.View.OnClickListener.*(..))";

    @After(TraceAspect.clickPointcut)
    public void afterClick(JoinPoint joinPoint) throws Throwable {
        try {
            // Catching Exception stops a tracking error from surfacing in the UI callback, though
            // Errors still propagate.
            AspectHelper.trackJoinPoint(joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After(TraceAspect.checkedChangePointcut)
    public void afterCheckedChanged(JoinPoint joinPoint) throws Throwable {
        try {
            AspectHelper.trackJoinPoint(joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After(TraceAspect.itemClickPointcut)
    public void afterItemClick(JoinPoint joinPoint) throws Throwable {
        try {
            AspectHelper.trackJoinPoint(joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onTabSelected is advised here; a reselect of the same tab goes through a different
     * callback and is not tracked.
     */
    @After(TraceAspect.tabSelectedPointcut)
    public void afterTabSelected(JoinPoint joinPoint) throws Throwable {
        try {
            AspectHelper.trackJoinPoint(joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Before(TraceAspect.activityCreatePointcut)
    public void beforeActivityCreate(JoinPoint joinPoint) throws Throwable {
    }

    @Before(TraceAspect.fragmentCreatePointcut)
    public void beforeFragmentCreate(JoinPoint joinPoint) throws Throwable {
    }
}
