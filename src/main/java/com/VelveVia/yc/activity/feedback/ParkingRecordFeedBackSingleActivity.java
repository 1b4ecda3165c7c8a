/*
 * Shows the details of one parking record and lets the user report one of three kinds of problem
 * with it. onCreate reads the record id and list position from the launch intent, binds the views
 * and their click listeners, then requests the record. The JSON reply is parsed into the detail
 * entity, and its fields are written into the text views. Tapping one of the three error rows
 * opens a confirm dialog tagged "1", "2" or "3". SingleFeedbackConfirmListener and
 * SingleFeedbackSubmitCallback read synId and position straight from this activity when
 * submitting, so both package-visible fields must be set before any dialog can open.
 */
package com.VelveVia.yc.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.entity.feedback.ParkingRecordFeedBackSingleDetailEntity;
import com.VelveVia.yc.help.ParkingRecordFeedBackHelper;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

/**
 * <p/>描  述：单条记录页面
 */

public class ParkingRecordFeedBackSingleActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * Intent extra keys; getRecordFeedbackSingleIntent writes them and initData reads them back.
     */
    public static final String EXTRA_SYN_ID = "synId";
    public static final String EXTRA_POSITION = "position";
    /**
     * Starts empty, but initData overwrites it with getStringExtra, which returns null if the
     * extra is absent; the value is sent as the record id in both the status request and the
     * submit.
     */
    String synId = "";
    /**
     * Stays -1 when the caller gave no position; it is passed unchanged in the
     * FEEDBACK_SUBMIT_SUCCESS notification.
     */
    int position = -1;

    private Intent mIntent;

    private TextView mTvTime;
    private TextView mTvStayTime;
    private RelativeLayout mRlPCError;
    private RelativeLayout mRlCouponError;
    private RelativeLayout mRlPayError;
    private TextView mTvPakringName;
    private TextView mTvPlateNumber;
    private TextView mTvReceivableFee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData looks up views, and initData must run before
        // getData because getData sends synId.
        setContentView(R.layout.activity_parking_record_feed_back_single);
        setTabTitle("问题反馈");
        initData();
        getData();
    }

    private ParkingRecordFeedBackSingleDetailEntity mEntity;

    /**
     * Shows progress, then fetches the record; both callbacks skip all UI work once the activity
     * is finishing.
     */
    private void getData() {
        showProgress();
        ParkingRecordFeedBackApi.getFeedbackStatus(mContext, synId, new RequestCallback() {
            @Override
            public void onFailure(int code, Object response, Throwable error) {
                if (!isFinishing()) {
                    dismissProgress();
                    ToastUtil.showError(getString(R.string.request_error_msg, code));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    try {
                        setData(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showError(getString(R.string.parse_data_error));
                    } finally {
                        // Runs whether setData returned or threw, so a parse error still clears
                        // the progress indicator.
                        dismissProgress();
                    }
                }
            }
        });
    }

    /**
     * Builds the launch intent that initData expects, pairing the record id with the caller's list
     * position.
     */
    public static Intent getRecordFeedbackSingleIntent(Context context, String synId, int position) {
        Intent intent = new Intent(context, ParkingRecordFeedBackSingleActivity.class);
        intent.putExtra(EXTRA_SYN_ID, synId);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    private void initData() {
        mIntent = getIntent();
        // Extras are read only when an intent exists; otherwise synId stays "" and position stays
        // -1.
        if (mIntent != null) {
            synId = mIntent.getStringExtra(EXTRA_SYN_ID);
            position = mIntent.getIntExtra(EXTRA_POSITION, -1);
        }
        mRlPCError = (RelativeLayout) ViewUtils.findActivityView(this, R.id.rl_pc_error);
        mRlCouponError = (RelativeLayout) ViewUtils.findActivityView(this, R.id.rl_coupon_error);
        mRlPayError = (RelativeLayout) ViewUtils.findActivityView(this, R.id.rl_pay_error);

        mTvPakringName = (TextView) ViewUtils.findActivityView(this, R.id.tv_parking_name);
        mTvTime = (TextView) ViewUtils.findActivityView(this, R.id.tv_time);
        mTvStayTime = (TextView) ViewUtils.findActivityView(this, R.id.tv_stay_time);
        mTvPlateNumber = (TextView) ViewUtils.findActivityView(this, R.id.tv_car_number);
        mTvReceivableFee = (TextView) ViewUtils.findActivityView(this, R.id.tv_receivable_fee);

        // All three rows route to onClick, which chooses the problem type from the view id.
        mRlPCError.setOnClickListener(this);
        mRlCouponError.setOnClickListener(this);
        mRlPayError.setOnClickListener(this);
    }

    /**
     * Has three outcomes: a null parse result changes nothing, a reply whose isSuccess is false
     * shows its message, and a successful reply with non-null data fills the views. Exceptions
     * from parseObject are not caught here; they reach the catch in getData.
     */
    private void setData(String result) {
        mEntity = JSON.parseObject(result, ParkingRecordFeedBackSingleDetailEntity.class);
        if (mEntity != null) {
            if (!mEntity.isSuccess()) {
                ToastUtil.showError(mEntity.getMessage());
            } else {
                ParkingRecordFeedBackSingleDetailEntity.DataEntity data
                        = mEntity.getData();
                if (data != null) {
                    mTvPakringName.setText(data.getParkingName());
                    mTvTime.setText(data.getInTime());

                    // Combines the exit time and the service time into one line through a format
                    // string resource.
                    String stayTime = mContext.getString(R.string.parking_record_time, data.getOutTime(),
                            data.getServiceTime());
                    mTvStayTime.setText(stayTime);
                    mTvPlateNumber.setText(data.getPlateNumber());

                    // The fee and its unit are formatted together into the receivable-fee label.
                    String receivableFee = getString(R.string.common_money_virtual, data.getFee(), data.getUnit());
                    mTvReceivableFee.setText(receivableFee);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The rows map to types "1" (PC error), "2" (coupon error) and "3" (pay error); any other
        // id is ignored.
        switch (v.getId()) {
            case R.id.rl_pc_error:
                showDialog(mContext.getString(R.string.parking_record_pc_error_title),
                        mContext.getString(R.string.parking_record_pc_error_msg),
                        "1");
                break;
            case R.id.rl_coupon_error:
                showDialog(mContext.getString(R.string.parking_record_coupon_error_title),
                        mContext.getString(R.string.parking_record_coupon_error_msg),
                        "2");
                break;
            case R.id.rl_pay_error:
                showDialog(mContext.getString(R.string.parking_record_pay_error_title),
                        mContext.getString(R.string.parking_record_pay_error_msg),
                        "3");
                break;
        }
    }

    /**
     * title is the dialog title and message its body. type is passed through to the confirm listener
     * untouched.
     */
    private void showDialog(String title, String message, String type) {
        // The event is logged on every row tap, before the dialog appears and whether or not the
        // user confirms.
        ETCPClickUtil.logEvent(mContext, "choose_clickproblem");

        // The title is passed to the listener as well, so the detail screen opened after a
        // successful submit shows the same heading.
        ParkingRecordFeedBackHelper.showFeedBackDialog(mContext,
                title,
                message,
                new SingleFeedbackConfirmListener(
                        this,
                        type,
                        title
                )
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also fires when a successful submit calls finish on this activity.
        ETCPClickUtil.logEvent(mContext, "choose_back");
    }
}
