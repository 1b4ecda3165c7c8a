package com.lorrodex.base.aspect;

import android.view.View;

import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ViewHelper;

import org.aspectj.lang.JoinPoint;

/**
 * Turns a woven call (click, check change, item click, page create) into a tracked event named
 * after the view it concerns, or after the method when no view is involved.
 */
public class AspectHelper {

    public static void trackJoinPoint(JoinPoint joinPoint) {
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                View view = (View) arg;
                ETCPClickUtil.logEvent(view.getContext(), ViewHelper.getDescription(view));
                return;
            }
        }
        ETCPClickUtil.logEvent(null, joinPoint.getSignature().toShortString());
    }
}
