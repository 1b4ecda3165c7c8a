/*
 * Horizontal bottom tab bar built from TabImageView items. addEntityView appends tabs, and the
 * order of those calls gives each tab its index. A tap does not move the highlight: onClick only
 * reports the index to the listener, and the highlight changes only when setCurrentTab is called.
 */
package com.VelveVia.yc.funMap.activity.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LinearNavBottom extends LinearLayout implements View.OnClickListener {

    List<TabImageView> views = new ArrayList<>();
    Context mContext;
    TabImageView currentTab;
    TabNavBottomListener listener;

    public LinearNavBottom(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }


    public LinearNavBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * resSelect and resSelected are drawable resource ids. resColor and resSelectedColor go to
     * setTextColor, so they are color values, not resource ids. If several tabs are added with
     * check true, the last one becomes currentTab.
     */
    public void addEntityView(String name, int resSelect, int resSelected, int resColor, int resSelectedColor, boolean check) {
        TabImageView tabImageView = new TabImageView(mContext);
        tabImageView.setSelectedImageView(resSelect, resSelected);
        tabImageView.setTextViewColors(resColor, resSelectedColor);
        if (check) {
            tabImageView.requestImageViewFocus();
            currentTab = tabImageView;
        } else {
            tabImageView.requestImageViewNormal();
        }
        tabImageView.setText(name);
        tabImageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        tabImageView.setOnClickListener(this);
        addView(tabImageView);

        views.add(tabImageView);
    }

    @Override
    public void onClick(View v) {
        // The listener must be set before any tab is clicked, because it is called without a null
        // check.
        if (v instanceof TabImageView) {
            TabImageView tv = (TabImageView) v;
            listener.onCurrentTab(views.indexOf(tv));
        }
    }

    /**
     * Needs a tab added with check true beforehand, since the previous currentTab is reset without
     * a null check.
     */
    public TabImageView setCurrentTab(int index) {
        TabImageView tv = views.get(index);
        currentTab.requestImageViewNormal();

        tv.requestImageViewFocus();

        currentTab = tv;

        return tv;
    }

    public void setTabNavListener(TabNavBottomListener listener) {
        this.listener = listener;
    }
}
