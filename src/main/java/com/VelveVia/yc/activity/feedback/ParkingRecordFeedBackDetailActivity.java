/*
 * Shows one parking-record feedback in detail: a header with the park, times, plate and fee, a
 * status line, and a list of feedback texts. Everything is fetched by the synId taken from the
 * launching Intent. When opened with the recent-feedback flag, the first response shows only the
 * first text with the "first" status. Three seconds later the same synId is fetched again and the
 * full list is shown with an over or working status. A progress dialog appears only for the first
 * request.
 */
package com.VelveVia.yc.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.feedback.ParkingRecordFeedBackDetailAdapter;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.entity.feedback.ParkingRecordFeedBackDetailEntity;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ParkingRecordFeedBackDetailActivity extends BaseTitleBarActivity {

    /**
     * Extra keys are written by getFeedBackDetailIntent and read back in initData.
     */
    public static final String EXTRA_SYNID = "synId";
    public static final String EXTRA_TITLE_BAR_TITLE = "title";
    public static final String EXTRA_IS_FROM_RECENT_FEED_BACK = "isFromRecentFeedback";

    private NestedScrollView mNestedScrollView;
    private ParkingRecordFeedBackDetailEntity mEntity;

    private TextView mTvPakringName;
    private TextView mTvTime;
    private TextView mTvStayTime;
    private TextView mTvPlateNumber;
    private TextView mTvReceivableFee;
    private TextView mTvStatus;
    private RecyclerView mRlFeedBackRecord;
    private ParkingRecordFeedBackDetailAdapter mAdapter;
    /**
     * List that backs the adapter. It is cleared and refilled in place on each response, so the
     * adapter always keeps the same list object.
     */
    private List<ParkingRecordFeedBackDetailEntity.DataEntity.FeedbackTextEntity> mParkingRecordFeedBackDetailEntities = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;

    private Intent mIntent;
    private String title = "";
    private String synId = "";
    /**
     * The true default is replaced in initData whenever getIntent is non-null, and there a missing
     * extra reads as false.
     */
    private boolean isFromRecentFeedback = true;
    /**
     * Once cleared, later requests, including the delayed refetch, update the screen without a
     * progress dialog.
     */
    private boolean isFirstLoad = true;
    private List<ParkingRecordFeedBackDetailEntity.DataEntity.FeedbackTextEntity> mTempList = new ArrayList<>();//从最近停车记录进入时保存反馈列表，先只显示第一条

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_record_feed_back_detail);
        // initData has to run first because it sets synId, and initView has to run before any
        // response because setData writes into its views and adapter.
        initData();
        initView();
        getData(synId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ETCPClickUtil.logEvent(mContext, "problemdetail_back");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Every time the window regains focus, the page scrolls back to the top.
            mNestedScrollView.scrollTo(0, 0);
        }
    }

    private void getData(String synId) {
        // An empty or null synId shows an error toast and sends no request.
        if (TextUtils.isEmpty(synId)) {
            ToastUtil.showError("synId为空!");
            return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            showProgress();
        }

        ParkingRecordFeedBackApi.getFeedbackDetail(mContext, synId, new RequestCallback() {
            @Override
            public void onFailure(int code, Object response, Throwable throwable) {
                dismissProgress();
                ToastUtil.showError(getString(R.string.request_error_msg, code));
            }

            @Override
            public void onSuccess(String result) {
                // A response that arrives while the activity is finishing is dropped. The failure
                // path does not check this and always dismisses the progress and shows a toast.
                if (isFinishing()) {
                    return;
                }
                dismissProgress();
                try {
                    // Any exception while parsing or filling the views shows the parse-error toast
                    // instead of crashing.
                    setData(result);
                } catch (Exception e) {
                    ToastUtil.showError(getString(R.string.parse_data_error));
                }
            }
        });
    }

    private void initView() {
        mNestedScrollView = ViewUtils.findActivityView(this, R.id.nsv_detail);
        mTvPakringName = ViewUtils.findActivityView(this, R.id.tv_parking_name);
        mTvTime = ViewUtils.findActivityView(this, R.id.tv_time);
        mTvStayTime = ViewUtils.findActivityView(this, R.id.tv_stay_time);
        mTvPlateNumber = ViewUtils.findActivityView(this, R.id.tv_car_number);
        mTvReceivableFee = ViewUtils.findActivityView(this, R.id.tv_receivable_fee);
        mTvStatus = ViewUtils.findActivityView(this, R.id.tv_status);
        mRlFeedBackRecord = ViewUtils.findActivityView(this, R.id.rl_feed_back_record);
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRlFeedBackRecord.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ParkingRecordFeedBackDetailAdapter(mContext, mParkingRecordFeedBackDetailEntities);
        mRlFeedBackRecord.setAdapter(mAdapter);
        mRlFeedBackRecord.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView scrolls the list together with the
        // header as one page.
        mRlFeedBackRecord.setNestedScrollingEnabled(false);
    }

    private void setData(String result) {
        mEntity = JSON.parseObject(result, ParkingRecordFeedBackDetailEntity.class);
        if (mEntity != null) {
            // A non-zero code shows the server's message and leaves the views as they were.
            if (mEntity.getCode() != 0) {
                ToastUtil.showError(mEntity.getMessage());
            } else {
                ParkingRecordFeedBackDetailEntity.DataEntity dataEntity = mEntity.getData();
                if (dataEntity != null) {
                    setTitle(dataEntity.getTypeName());
                    mTvPakringName.setText(dataEntity.getParkName());
                    mTvTime.setText(dataEntity.getEntranceTime());
                    String timeText = getString(R.string.parking_record_time, dataEntity.getExitTime(), dataEntity.getStayTime());
                    mTvStayTime.setText(timeText);

                    mTvPlateNumber.setText(dataEntity.getPlateNumber());
                    String moneyText = getString(R.string.common_money_virtual,dataEntity.getReceivableFee(),dataEntity.getUnit());
                    mTvReceivableFee.setText(moneyText);
                    List<ParkingRecordFeedBackDetailEntity.DataEntity.FeedbackTextEntity> feedbackText = dataEntity.getFeedbackText();
                    // The list is cleared before refilling, so an empty feedbackText leaves the
                    // list empty and the status text unchanged.
                    mParkingRecordFeedBackDetailEntities.clear();
                    if (feedbackText != null && !feedbackText.isEmpty()) {
                        // Example: opened from recent feedback with three texts, the first
                        // response shows one text and the "first" status and clears the flag.
                        // After 3000 ms getData runs again, and that second response takes the
                        // else branch and shows all three texts.
                        if (isFromRecentFeedback) {
                            mTempList.clear();
                            mTempList.addAll(feedbackText);
                            isFromRecentFeedback = false;
                            //先只显示第一条，3秒后重新请求完整数据。
                            mParkingRecordFeedBackDetailEntities.add(mTempList.get(0));
                            ETCPApplication.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getData(synId);
                                }
                            }, 3000);

                            mTvStatus.setText(getString(R.string.parking_record_status_first));
                        } else {
                            mParkingRecordFeedBackDetailEntities.addAll(feedbackText);

                            // Status "2", compared without case, shows the finished text; any
                            // other value shows the in-progress text.
                            if (dataEntity.getStatus().equalsIgnoreCase("2")) {
                                mTvStatus.setText(getString(R.string.parking_record_status_over));
                            } else {
                                mTvStatus.setText(getString(R.string.parking_record_status_working));
                            }
                        }
                    }
                    // The adapter is notified even when the list was emptied, so old rows
                    // disappear.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setTitle(String typeName) {
        if (TextUtils.isEmpty(typeName)) {
            typeName = "反馈详情";
        }
        // Titles longer than 8 characters keep their first 8 characters plus "...", so a
        // 10-character name shows 8 characters and the ellipsis. Shorter titles stay as they are,
        // and an empty one becomes the default text.
        setTabTitle(typeName.length() > 8 ? typeName.substring(0, 8) + "..." : typeName);
    }

    private void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            title = mIntent.getStringExtra(EXTRA_TITLE_BAR_TITLE);
            isFromRecentFeedback = mIntent.getBooleanExtra(EXTRA_IS_FROM_RECENT_FEED_BACK, false);
            synId = mIntent.getStringExtra(EXTRA_SYNID);
        }

        // The Intent title shows at once and is replaced by typeName when the response arrives.
        setTitle(title);
    }

    /**
     * typeName becomes the initial title bar text until the detail response supplies its own.
     */
    public static Intent getFeedBackDetailIntent(Context context, String typeName/*标题*/, String synId, boolean isFromRecentFeedback) {
        Intent intent = new Intent(context, ParkingRecordFeedBackDetailActivity.class);
        intent.putExtra(EXTRA_TITLE_BAR_TITLE, typeName);
        intent.putExtra(EXTRA_SYNID, synId);
        intent.putExtra(EXTRA_IS_FROM_RECENT_FEED_BACK, isFromRecentFeedback);
        return intent;
    }
}
