// Stand-in for Android-PullToRefresh, this app's fork (not served by any registry): a view that follows the states of a loading layout.
package com.handmark.pulltorefresh.library.internal;

public interface b_2 {
    void onPull(float percent);

    void pullToRefresh();

    void releaseToRefresh();

    void refreshing();

    void reset();
}
