/*
 * Adds a hidden footer with a small spinner and a loading text, and listens to its own scrolling.
 * When the last row comes into view while a listener is set and no load is running, it marks
 * loading, shows the footer and calls onLoadMore. onLoadMoreComplete clears the flag and hides the
 * footer, so the next arrival at the end can load again.
 */
package com.VelveVia.yc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.VelveVia.yc.R;

/**
 * ListView that asks for the next page when scrolled to its last row, showing a loading footer
 * until onLoadMoreComplete. A null listener turns loading off.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private final View footer;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText(R.string.text_loading_more);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        footer = layout;
        footer.setVisibility(GONE);
        // Added as a non-selectable footer row, so it counts in totalItemCount even while gone.
        addFooterView(footer, null, false);
        // Installs itself through super as the list's scroll listener.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void onLoadMoreComplete() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requiring totalItemCount above visibleItemCount skips lists that fit on screen. With
        // first 10, visible 6 and total 16, the end is reached and a load starts; the loading flag
        // blocks repeats until completion.
        if (onLoadMoreListener != null && !loading && visibleItemCount > 0 && totalItemCount > visibleItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footer.setVisibility(VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }
}
