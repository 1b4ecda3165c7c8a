/*
 * Lets the user flag a parking record's position, pole or rate as wrong and report the combination
 * to the server. Each toggle flips the check state of a ParkFeedbackError constant, swaps its
 * pressed or normal icon and recomputes the flag sum, which enables the commit button only while
 * at least one item is checked. Commit encodes the park id, replaces this dialog with a loading
 * spinner and sends the flags through ParkingApi.reportParkingInfo. That call's callback closes
 * the spinner and shows a result toast. The check state lives on enum constants, so every instance
 * shares it, and the constructor resets it.
 */
package com.lorrodex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrodex.base.R;
import com.lorrodex.base.api.ParkingApi;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.entity.parking.ParkingInfoEntity;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import java.net.URLEncoder;

/*
 * 停车信息纠错
 * */
public class FeedbackDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The values are distinct bits (2, 4, 8), so OR-ing the checked items gives a unique sum. For
     * example, position plus rate gives 2|8 = 10.
     */
    public enum ParkFeedbackError {
        Position(2), Pole(4), Rate(8);
        /**
         * Mutable state on an enum constant is process-wide: every FeedbackDialog instance sees
         * and changes the same flags.
         */
        private boolean isCheck = false;
        private int val;

        ParkFeedbackError(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    private TextView positionErrorView;
    private TextView poleErrorView;
    private TextView rateErrorView;
    private Button closeButton;
    private Button commitButton;

    private Dialog loadingDialog;

    /**
     * These fields refer to the shared constants, not to copies.
     */
    private ParkFeedbackError positionError = ParkFeedbackError.Position;
    private ParkFeedbackError poleError = ParkFeedbackError.Pole;
    private ParkFeedbackError rateError = ParkFeedbackError.Rate;
    private ParkingInfoEntity parkingInfo;

    public FeedbackDialog(Context context, @NonNull ParkingInfoEntity parkingInfo) {
        super(context);
        this.parkingInfo = parkingInfo;
        setContentView(R.layout.dialog_error_feedback);
        initView();

        // Clears flags left behind by any earlier dialog, since the constants outlive each
        // instance.
        positionError.setCheck(false);
        poleError.setCheck(false);
        rateError.setCheck(false);
    }

    private void initView() {
        closeButton = (Button) findViewById(R.id.btn_close);
        positionErrorView = (TextView) findViewById(R.id.btn_error_position);
        poleErrorView = (TextView) findViewById(R.id.btn_error_pole);
        rateErrorView = (TextView) findViewById(R.id.btn_error_rate);
        commitButton = (Button) findViewById(R.id.btn_commit);

        closeButton.setOnClickListener(this);
        rateErrorView.setOnClickListener(this);
        positionErrorView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // The pole option is shown and clickable only for type "ss". Otherwise it keeps the
        // layout's visibility and gets no click handler.
        if ("ss".equals(parkingInfo.getType())) {
            poleErrorView.setVisibility(View.VISIBLE);
            poleErrorView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_error_position) {
            positionError.setCheck(!positionError.isCheck());

            // The icon mirrors the new state: the pressed drawable when checked, the normal one
            // when not.
            if (positionError.isCheck()) {
                positionErrorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_error_position_press, 0, 0);

            } else {
                positionErrorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_error_position, 0, 0);
            }
            // Passes false to refresh the commit button without logging events.
            calculateErrorFlags(false);

        } else if (id == R.id.btn_error_pole) {
            // Reads the enum's private field directly, which is allowed because the enum is nested
            // in this class.
            poleError.setCheck(!poleError.isCheck);

            if (poleError.isCheck()) {
                poleErrorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_error_pole_press, 0, 0);

            } else {
                poleErrorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_error_pole, 0, 0);
            }
            calculateErrorFlags(false);

        } else if (id == R.id.btn_error_rate) {
            rateError.setCheck(!rateError.isCheck);

            if (rateError.isCheck()) {
                rateErrorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_error_rate_press, 0, 0);

            } else {
                rateErrorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_error_rate, 0, 0);
            }
            calculateErrorFlags(false);

        } else if (id == R.id.btn_commit) {
            ETCPClickUtil.logEvent(getContext(), "map_report");
            String parkId = "";

            try {
                // If encoding throws, including for a null park id, parkId stays "" and the report
                // is still sent.
                parkId = URLEncoder.encode(parkingInfo.getParkId(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The spinner is built from this dialog's context before dismiss(). It is kept in a
            // field so the callback can close it.
            loadingDialog = DialogUtils.createLoadingDialog(getContext());
            dismiss();
            loadingDialog.show();

            // calculateErrorFlags(true) builds the flag sum, sent as a decimal string, and logs
            // one event per checked item. For example, pole plus position gives 4|2 = 6, sent as
            // "6".
            ParkingApi.reportParkingInfo(parkId, parkingInfo.getParkName(),
                    Integer.toString(calculateErrorFlags(true)), new ResultCallback2<String>() {
                        @Override
                        public void onSuccess(String content) {
                            // Shows the success toast and then closes the spinner.
                            ToastUtil.showSuccessRes(R.string.feedback_success);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(String msg) {
                            // Closes the spinner first and then shows the error toast.
                            loadingDialog.dismiss();
                            ToastUtil.showErrorRes(R.string.feedback_error);
                        }
                    });

        } else if (id == R.id.btn_close) {
            dismiss();

        }
    }

    /**
     * ORs together the values of the checked items and enables commitButton only when the result
     * is non-zero. When committed is true, it also logs an event through ETCPClickUtil for each
     * checked item, in pole, position, rate order.
     */
    private int calculateErrorFlags(boolean committed) {
        int total = 0;

        if (poleError.isCheck) {
            total = total | poleError.getVal();

            if (committed) {
                ETCPClickUtil.logEvent(getContext(), "map_report_gan");
            }
        }

        if (positionError.isCheck) {
            total = total | positionError.getVal();

            if (committed) {
                ETCPClickUtil.logEvent(getContext(), "map_report_location");
            }
        }

        if (rateError.isCheck) {
            total = total | rateError.getVal();

            if (committed) {
                ETCPClickUtil.logEvent(getContext(), "map_report_fee");
            }
        }

        // For example, with nothing checked the total is 0 and commit is disabled. This also runs
        // during commit, after the dialog has been dismissed.
        commitButton.setEnabled(total > 0);

        return total;
    }
}
