/*
 * Handles the confirm button of the single-record feedback dialog. Unlike the recent-records
 * version it does not store the record id: at click time it reads synId from the activity and
 * sends it with the stored problem type. It logs an event, closes the dialog, shows progress and
 * submits, handing itself to SingleFeedbackSubmitCallback.
 */
package com.VelveVia.yc.activity.feedback;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.dialog.ParkingRecordFeedBackDialogFragment;
import com.lorrodex.base.util.ETCPClickUtil;

class SingleFeedbackConfirmListener implements ParkingRecordFeedBackDialogFragment.OnDialogButtonClickListener {
    final ParkingRecordFeedBackSingleActivity activity;
    final String problemType;
    final String title;

    SingleFeedbackConfirmListener(ParkingRecordFeedBackSingleActivity feedbackActivity, String type, String dialogTitle) {
        activity = feedbackActivity;
        problemType = type;
        title = dialogTitle;
    }

    @Override
    public void onClick(View view, DialogFragment dialogFragment) {
        ETCPClickUtil.logEvent(activity.mContext, "choose_hint_sure");
        dialogFragment.dismissAllowingStateLoss();
        activity.showProgress();
        ParkingRecordFeedBackApi.submitFeedback(activity.mContext, activity.synId, problemType, new SingleFeedbackSubmitCallback(this));
    }
}
