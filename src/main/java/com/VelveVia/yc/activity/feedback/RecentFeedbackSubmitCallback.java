/*
 * Handles the submit reply for the recent-records flow, reaching the activity only through the
 * listener's fields. Both callbacks do nothing once the activity is finishing, so the progress
 * indicator is left as it is in that case.
 */
package com.VelveVia.yc.activity.feedback;

import com.VelveVia.yc.R;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ToastUtil;

import org.json.JSONObject;

class RecentFeedbackSubmitCallback implements RequestCallback {
    final RecentFeedbackConfirmListener listener;

    RecentFeedbackSubmitCallback(RecentFeedbackConfirmListener confirmListener) {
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
                // optInt returns 0 when "code" is missing, so a reply without a code counts as
                // success below.
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code == 0) {
                    ToastUtil.showSuccess(message);
                    // If the shown list is currently empty, the screen switches to the no-record
                    // state before the detail screen opens with the listener's title, synId and a
                    // true flag.
                    if (listener.activity.mDataEntities.size() <= 0) {
                        listener.activity.setStatus(true);
                    }
                    listener.activity.mContext.startActivity(ParkingRecordFeedBackDetailActivity.getFeedBackDetailIntent
                            (listener.activity.mContext, listener.title, listener.synId, true));
                } else {
                    ToastUtil.showError(message);
                }
            } catch (Exception e) {
                // A malformed body raises a JSONException that lands here; progress was already
                // dismissed above.
                e.printStackTrace();
                ToastUtil.showError(listener.activity.getString(R.string.parse_data_error));
            }
        }
    }
}
