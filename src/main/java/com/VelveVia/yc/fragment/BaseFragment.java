/*
 * Gives fragments one reusable loading dialog, shown and hidden on request and always dismissed
 * when the fragment's view is destroyed.
 */
package com.VelveVia.yc.fragment;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.lorrodex.base.dialog.DialogUtils;

/**
 * Base of the list fragments: a loading dialog over the hosting activity.
 */
public abstract class BaseFragment extends Fragment {
    private Dialog progressDialog;

    public void showProgress() {
        // Returns early when the fragment is detached or its activity is finishing, so no dialog
        // is attached to a window that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created once and reused, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createLoadingDialog(getActivity());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so the dialog never stays on screen after it.
        dismissProgress();
        super.onDestroyView();
    }
}
