/*
 * Activity base that requests a window without a title bar right after the base class's own
 * creation runs.
 */
package com.lorrodex.base.activity;

import android.os.Bundle;
import android.view.Window;

/**
 * 没有title 的 activity
 */
public abstract class BaseNoTitleBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


}
