/*
 * Base activity template: onCreate sets the layout from getLayoutId, then passes the launch
 * intent's extras to initView; those extras are null when the intent carries none. Clicks on views
 * registered with this activity as listener arrive in onViewClick by id.
 */
package com.VelveVia.yc.funMap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorrodex.base.activity.BaseActivity;

public abstract class BasicAbsActivity extends BaseActivity implements View.OnClickListener {
    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract String getCurrentId();

    /**
     * Does nothing by default; subclasses override it to react to clicks.
     */
    protected void onViewClick(int viewId) {
    }

    protected void hideSoftInput() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The cast is unchecked under erasure, so a wrong type fails where the caller assigns the
     * result.
     */
    public final <E extends View> E getView(int id) {
        try {
            return (E) findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        initView(getIntent().getExtras());
    }

    @Override
    public void onClick(View v) {
        onViewClick(v.getId());
    }
}
