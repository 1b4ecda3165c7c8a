/*
 * Handles the submit reply for the single-record flow; all work is skipped once the activity is
 * finishing. On code 0 it shows the message and notifies observers with FEEDBACK_SUBMIT_SUCCESS,
 * the activity's list position (-1 when none was given) and 0. It then opens the detail screen and
 * finishes the activity. Any other code shows the server message, and a malformed body shows the
 * parse error.
 */
package com.VelveVia.yc.activity.feedback;

import com.VelveVia.yc.R;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.ToastUtil;

import org.json.JSONObject;

class SingleFeedbackSubmitCallback implements RequestCallback {
    final SingleFeedbackConfirmListener listener;

    SingleFeedbackSubmitCallback(SingleFeedbackConfirmListener confirmListener) {
        listener = confirmListener;
    }

    @Override
    public void onFailure(int code, Object response, Throwable error) {
        if (!listener.activity.isFinishing()) {
            listener.activity.dismissProgress();
            ToastUtil.showError(listener.activity.getString(R.string.request_error_msg, code));
        }
    }

    @Override
    public void onSuccess(String response) {
        if (!listener.activity.isFinishing()) {
            listener.activity.dismissProgress();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt yields 0 when "code" is absent, so such a reply is treated as success.
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 0) {
                    ToastUtil.showSuccess(message);
                    ObserverManager.getInstance().notifyObservers(LogicActions.FEEDBACK_SUBMIT_SUCCESS,
                            listener.activity.position, 0);
                    listener.activity.mContext.startActivity
                            (ParkingRecordFeedBackDetailActivity.getFeedBackDetailIntent
                                    (listener.activity.mContext, listener.title, listener.activity.synId, true));
                    // Finishing after the detail screen starts means pressing back from the detail
                    // screen skips this record screen.
                    listener.activity.finish();
                } else {
                    ToastUtil.showError(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showError(listener.activity.getString(R.string.parse_data_error));
            }
        }
    }
}
