// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a footer with a progress wheel and the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import refresh.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        addView(title = new TextView(context));
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        setDrawableSize(20);
        onStateChanged(PULLING);
    }

    public ClassicsFooter setDrawableSize(float dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(px, px);
        lp.rightMargin = px / 2;
        progress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        // Only a progress wheel shows, and only while loading. The library's classic footer also
        // has an arrow that shows while pulling.
        progress.setVisibility(state == LOADING ? VISIBLE : GONE);
        title.setText(state == LOADING ? "正在加载..." : state == RELEASABLE ? "释放立即加载" : "上拉加载更多");
    }
}
