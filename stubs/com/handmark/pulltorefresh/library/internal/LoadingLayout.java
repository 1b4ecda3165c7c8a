// Stand-in for Android-PullToRefresh, this app's fork (not served by any registry): a header or footer showing a progress wheel and a label for the pull state.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * This layout is concrete and built in code, with no image and fixed default labels; the library's
 * LoadingLayout is abstract and is inflated with an image.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private final ProgressBar progress;
    private final TextView label, subLabel;
    private CharSequence pullLabel, refreshingLabel = "正在加载...", releaseLabel = "松开后刷新";

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation orientation) {
        super(context);
        pullLabel = mode == PullToRefreshBase.Mode.PULL_FROM_END ? "上拉加载更多" : "下拉刷新";
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        row.addView(progress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        texts.addView(label = new TextView(context));
        texts.addView(subLabel = new TextView(context));
        row.addView(texts);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reset();
    }

    /**
     * Nothing happens here; the library's layouts turn or flip their image as the pull grows.
     */
    public void onPull(float percent) {
    }

    public void pullToRefresh() {
        label.setText(pullLabel);
    }

    public void releaseToRefresh() {
        label.setText(releaseLabel);
    }

    public void refreshing() {
        progress.setVisibility(View.VISIBLE);
        label.setText(refreshingLabel);
    }

    public void reset() {
        progress.setVisibility(View.INVISIBLE);
        label.setText(pullLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence text) {
        subLabel.setText(text);
        subLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence text) {
        pullLabel = text;
        if (progress.getVisibility() != View.VISIBLE) label.setText(text);
    }

    @Override
    public void setRefreshingLabel(CharSequence text) {
        refreshingLabel = text;
    }

    @Override
    public void setReleaseLabel(CharSequence text) {
        releaseLabel = text;
    }
}
