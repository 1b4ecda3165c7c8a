/*
 * Every subclass records itself in the application on create and is removed on destroy. In
 * between, showProgress and dismissProgress manage one loading dialog, which is created on first
 * use and reused for the screen's life.
 */
package com.lorrodex.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.dialog.DialogUtils;

/**
 * Base of every screen: records itself as the current activity and shows one loading dialog at a
 * time.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Set in onCreate, so it is null before that.
     */
    public Context mContext;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EtcpBaseApplication.recordActivity(this);
    }

    public void showProgress() {
        // No dialog is shown for a screen that is finishing.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createLoadingDialog(this);
        }
        // Repeated calls do not stack dialogs; the one dialog is shown only if hidden.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen is torn down, so it does not outlive its
        // window.
        dismissProgress();
        EtcpBaseApplication.removeActivity(this);
        super.onDestroy();
    }
}
