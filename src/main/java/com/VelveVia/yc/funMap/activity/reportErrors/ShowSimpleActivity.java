/*
 * Shows a fixed sample-picture screen whose only control is a back button that finishes it.
 * ReportShowActivity opens it through getIntent when the sample-picture text is tapped, and it
 * returns no result.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;

public class ShowSimpleActivity extends BasicAbsActivity {

    @Override
    protected void initView(final Bundle savedInstanceState) {
        View back = getView(R.id.iv_return_left_top);
        back.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.iv_return_left_top:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_simple;
    }
    /**
     * The intent carries no extras because the screen takes no input.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, ShowSimpleActivity.class);
    }
}
