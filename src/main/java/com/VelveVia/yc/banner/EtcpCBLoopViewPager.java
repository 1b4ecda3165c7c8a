/*
 * Subclasses the ConvenientBanner loop pager with pass-through constructors only; the two-argument
 * constructor lets it be inflated from XML layouts.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

public class EtcpCBLoopViewPager extends CBLoopViewPager {
    public EtcpCBLoopViewPager(Context context) {
        super(context);
    }

    public EtcpCBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
