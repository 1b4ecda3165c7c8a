// Stand-in for Android-PullToRefresh, this app's fork (not served by any registry): a loading layout whose states drive a given view (b_2); it fades in as it is pulled.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CustomerLoadingLayout extends LoadingLayout {
    private b_2 loadingView;

    public CustomerLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation orientation) {
        super(context, mode, orientation);
        removeAllViews();
    }

    public void setLoadingView(b_2 view) {
        loadingView = view;
    }

    @Override
    public void onPull(float percent) {
        setAlpha(Math.min(1f, percent));
        if (loadingView != null) loadingView.onPull(percent);
    }

    @Override
    public void pullToRefresh() {
        if (loadingView != null) loadingView.pullToRefresh();
    }

    @Override
    public void releaseToRefresh() {
        if (loadingView != null) loadingView.releaseToRefresh();
    }

    @Override
    public void refreshing() {
        setAlpha(1f);
        if (loadingView != null) loadingView.refreshing();
    }

    @Override
    public void reset() {
        setAlpha(0f);
        if (loadingView != null) loadingView.reset();
    }
}
