// Stand-in for Android-PullToRefresh, this app's fork (not served by any registry): pull to refresh around a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * This class extends the base directly, so the library's adapter-view extras, such as setEmptyView
 * and setOnLastItemVisibleListener, are absent here.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context, attrs);
        lv.setId(android.R.id.list);
        lv.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return lv;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView lv = getRefreshableView();
        View first = lv.getChildAt(0);
        return lv.getCount() == 0 || first == null || (lv.getFirstVisiblePosition() == 0 && first.getTop() >= lv.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView lv = getRefreshableView();
        View last = lv.getChildAt(lv.getChildCount() - 1);
        return lv.getCount() == 0 || last == null || (lv.getLastVisiblePosition() == lv.getCount() - 1 && last.getBottom() <= lv.getHeight() - lv.getPaddingBottom());
    }
}
