// Stand-in for Android-PullToRefresh, this app's fork (not served by any registry): the home screen's scroll view, whose pull is shown by a loading layout placed elsewhere and can be switched off.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class HomePullToRefreshScrollView extends PullToRefreshScrollView {
    private boolean canRefresh = true;

    public HomePullToRefreshScrollView(Context context) {
        super(context);
    }

    public HomePullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshView(LoadingLayout layout) {
        setStartLoadingLayout(layout);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    @Override
    protected boolean isPullEnabled() {
        return canRefresh && super.isPullEnabled();
    }
}
