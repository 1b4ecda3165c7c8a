// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a header with a title and the last refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import refresh.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setText("下拉可以刷新");
        addView(title);
        // This line stays empty in this stub; the library's header shows the last refresh time in
        // it.
        addView(lastTime = new TextView(context));
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        lastTime.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
