/*
 * Handles the confirm button of the feedback dialog on the recent-records screen. It stores the
 * activity, record id, problem type and dialog title when created. On click it logs an event,
 * closes the dialog, shows progress and submits the feedback. It passes itself to
 * RecentFeedbackSubmitCallback, which reads these fields when the reply arrives.
 */
package com.VelveVia.yc.activity.feedback;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.dialog.ParkingRecordFeedBackDialogFragment;
import com.lorrodex.base.util.ETCPClickUtil;

class RecentFeedbackConfirmListener implements ParkingRecordFeedBackDialogFragment.OnDialogButtonClickListener {
    final RecentParkingRecordFeedBackActivity activity;
    final String synId;
    final String problemType;
    final String title;

    RecentFeedbackConfirmListener(RecentParkingRecordFeedBackActivity feedbackActivity, String id, String type, String dialogTitle) {
        activity = feedbackActivity;
        synId = id;
        problemType = type;
        title = dialogTitle;
    }

    @Override
    public void onClick(View view, DialogFragment dialogFragment) {
        ETCPClickUtil.logEvent(activity.mContext, "problem_hint_sure");
        // Dismissing with state loss allowed avoids an IllegalStateException if the activity has
        // already saved its state.
        dialogFragment.dismissAllowingStateLoss();
        activity.showProgress();
        ParkingRecordFeedBackApi.submitFeedback(activity.mContext, synId, problemType, new RecentFeedbackSubmitCallback(this));
    }
}
