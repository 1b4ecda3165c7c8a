/*
 * Subclasses the library's pull-to-refresh ScrollView and passes both constructors straight
 * through, so the view can be built in code or inflated from XML.
 */
package com.VelveVia.yc.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * The library's pull-to-refresh ScrollView, with the constructors layouts need.
 */
public class EtcpPullToRefreshScrollView extends PullToRefreshScrollView {

    public EtcpPullToRefreshScrollView(Context context) {
        super(context);
    }

    public EtcpPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
