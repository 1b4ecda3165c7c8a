/*
 * Pull to refresh lives in onTouchEvent: finger movement sets the header's height. Releasing past
 * the header's natural height starts a refresh; any shorter release collapses it. Load more starts
 * when the footer is tapped or when scrolling stops on the last row. A running refresh blocks load
 * more. The refreshing and loading flags are cleared only by stopRefresh and stopLoadMore, which
 * the listener's owner must call when its work ends.
 */
package com.VelveVia.yc.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.databinding.XlistviewFooterBinding;
import com.VelveVia.yc.databinding.XlistviewHeaderBinding;

/**
 * ListView with pull-down-to-refresh (header) and load-more at the end (footer).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this ratio, so a 90px drag opens the header by 50px.
     */
    private static final float PULL_RATIO = 1.8f;
    private IXListViewListener listener;
    private XlistviewHeaderBinding header;
    private XlistviewFooterBinding footer;
    /**
     * Refresh starts enabled and load more disabled. The footer is not attached until
     * setPullLoadEnable(true).
     */
    private boolean pullRefreshEnable = true, pullLoadEnable, refreshing, loading;
    /**
     * -1 means no touch is being tracked; it is reset on up, cancel and other non-move actions.
     */
    private float lastY = -1;
    /**
     * Natural height of the header content. It stays 0 until the posted runnable below runs, and
     * until then a release can only collapse the header.
     */
    private int headerHeight;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = XlistviewHeaderBinding.inflate(inflater, this, false);
        footer = XlistviewFooterBinding.inflate(inflater, this, false);
        // The header is added as not selectable and collapsed to 0 right away, so the list opens
        // without it showing.
        addHeaderView(header.getRoot(), null, false);
        setHeaderVisibleHeight(0);
        footer.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Posting waits for the first layout. The content was collapsed to 0 just above, so if it
        // reports 0 an unspecified measure gives its natural height instead.
        header.getRoot().post(new Runnable() {
            @Override
            public void run() {
                headerHeight = header.xlistviewHeaderContent.getHeight();
                if (headerHeight == 0) {
                    header.xlistviewHeaderContent.measure(0, 0);
                    headerHeight = header.xlistviewHeaderContent.getMeasuredHeight();
                }
            }
        });
        // The list listens to its own scroll states to start load more at the end.
        super.setOnScrollListener(this);
        // Sets the footer's idle hint and hides its progress bar before it is ever attached.
        setFooterState(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        header.xlistviewHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        // The early return stops the same footer view from being added twice or removed when it is
        // absent.
        if (enable == pullLoadEnable) return;
        pullLoadEnable = enable;
        if (enable) addFooterView(footer.getRoot(), null, false);
        else removeFooterView(footer.getRoot());
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // refreshing is already false here, so collapsing also resets the hint to the normal
            // text.
            setHeaderVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            setFooterState(false);
        }
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = header.xlistviewHeaderContent.getLayoutParams();
        // If the content has no layout params yet, nothing changes.
        if (lp == null) return;
        lp.height = Math.max(0, height);
        header.xlistviewHeaderContent.setLayoutParams(lp);
        // ready is true once the header is pulled past its natural height, for example 200px
        // against 150px.
        boolean ready = headerHeight > 0 && height > headerHeight;
        header.xlistviewHeaderProgressbar.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        // Hint priority: the loading text while refreshing, then release-to-refresh when ready,
        // otherwise the normal text.
        header.xlistviewHeaderHintTextview.setText(refreshing ? R.string.pull_to_refresh_listview_header_hint_loading
                : ready ? R.string.pull_to_refresh_listview_header_hint_ready : R.string.pull_to_refresh_listview_header_hint_normal);
    }

    private void setFooterState(boolean isLoading) {
        footer.xlistviewFooterProgressbar.setVisibility(isLoading ? VISIBLE : GONE);
        footer.xlistviewFooterHintTextview.setText(isLoading ? R.string.pull_to_refresh_listview_header_hint_loading : R.string.pull_to_refresh_listview_footer_hint_normal);
    }

    private void startLoadMore() {
        // Ignored when disabled, already loading or refreshing, so a tap and a scroll stop
        // together start only one load.
        if (!pullLoadEnable || loading || refreshing) return;
        loading = true;
        setFooterState(true);
        if (listener != null) listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down was recorded, the first event seeds lastY, so the first move gives a delta of
        // 0.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int visible = header.xlistviewHeaderContent.getLayoutParams().height;
                // Works only at the top of the list. A downward move opens a closed header, and
                // any move resizes an open one, so pushing up shrinks it.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (visible > 0 || delta > 0)) {
                    // For example, a header at 30px and a 36px downward move give 30 + 36/1.8 =
                    // 50px. A negative result is clamped to 0.
                    setHeaderVisibleHeight((int) (visible + delta / PULL_RATIO));
                    // Keeps the list pinned to the top while the header grows. Returning true
                    // stops the list from also scrolling.
                    setSelection(0);
                    return true;
                }
                break;
            // Up, cancel and every other non-move action end tracking and settle the header.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && !refreshing) {
                    // With headerHeight 150, a release at 180px snaps to exactly 150 and calls
                    // onRefresh; a release at 120px collapses to 0.
                    if (pullRefreshEnable && headerHeight > 0 && header.xlistviewHeaderContent.getLayoutParams().height > headerHeight) {
                        refreshing = true;
                        setHeaderVisibleHeight(headerHeight);
                        if (listener != null) listener.onRefresh();
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes header and footer. The list must have at least one data row, so an
        // empty list at rest never starts load more.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    /**
     * Only scroll-state changes matter, so this stays empty.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
