/*
 * Lists the user's recent parking records in a horizontal list and lets them report a problem on
 * one of them. Every onResume reloads the list through loadUserFeedbackList. setData refills
 * mDataEntities in place, and this list instance is handed to the adapter; setStatus switches
 * between the list and an empty-state layout. An item tap arrives through
 * OnRecentItemClickListener.onClick carrying title, content, synId and type, and opens the confirm
 * dialog whose listener submits the feedback. mDataEntities and setStatus are package-visible
 * because RecentFeedbackSubmitCallback reads the list size and calls setStatus.
 */
package com.VelveVia.yc.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.feedback.RecentParkingRecordFeedBackAdapter;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.entity.feedback.ParkingRecordFeedBackEntity;
import com.VelveVia.yc.help.ParkingRecordFeedBackHelper;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.DividerItemDecoration;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>描  述：最近一条记录页面
 */

public class RecentParkingRecordFeedBackActivity extends BaseTitleBarActivity implements View.OnClickListener, RecentParkingRecordFeedBackAdapter.OnRecentItemClickListener {

    private RecyclerView mRvRecord;
    private RecentParkingRecordFeedBackAdapter mRecentParkingRecordFeedBackAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayout mLlNoRecord;
    private TextView mTvAllRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_record_feed_back);
        initView();
        initTitle();
    }
    private void initTitle(){
        setTabTitle(R.string.order_feedback);
    }
    private void initView() {
        mRvRecord = (RecyclerView) ViewUtils.findActivityView(this, R.id.rl_parking_record);
        // Horizontal orientation without reversed layout, so the records scroll sideways from the
        // start edge.
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvRecord.setLayoutManager(mLinearLayoutManager);
        // The adapter gets this exact list instance; setData clears and refills it rather than
        // assigning a new list, so this reference stays the one that is updated.
        mRecentParkingRecordFeedBackAdapter = new RecentParkingRecordFeedBackAdapter(mContext, mDataEntities);
        mRvRecord.setAdapter(mRecentParkingRecordFeedBackAdapter);
        mRvRecord.addItemDecoration(new DividerItemDecoration(mContext, 0));
        mRvRecord.setHasFixedSize(true);

        mLlNoRecord = (LinearLayout) ViewUtils.findActivityView(this, R.id.ll_no_record);

        mTvAllRecord = (TextView) ViewUtils.findActivityView(this, R.id.tv_all_record);
        mTvAllRecord.setOnClickListener(this);

        mRecentParkingRecordFeedBackAdapter.setOnRecentItemClickListener(this);
    }

    private ParkingRecordFeedBackEntity mParkingRecordFeedBackEntity;
    /**
     * Initialised at construction, so it already exists when initView runs in onCreate, even
     * though it is declared further down.
     */
    List<ParkingRecordFeedBackEntity.DataEntity> mDataEntities = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the foreground, for
        // example back from the detail or all-records screen.
        getData();
    }
    private void getData() {
        showProgress();
        ParkingRecordFeedBackApi.loadUserFeedbackList(mContext, new RequestCallback() {
            @Override
            public void onFailure(int code, Object response, Throwable error) {
                // A failed request shows the empty state.
                dismissProgress();
                setStatus(true);
                ToastUtil.showError(getString(R.string.request_error_msg, code));
            }

            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    dismissProgress();
                    try {
                        setData(result);
                    } catch (Exception e) {
                        // A parse failure also falls back to the empty state.
                        ToastUtil.showError(getString(R.string.parse_data_error));
                        setStatus(true);
                    }
                }
            }
        });
    }

    /**
     * noData starts true and becomes false only for a code-0 reply with a non-empty list. For
     * example, code 0 with 3 items refills the list with those 3 and shows it. Code 0 with null or
     * empty data clears the list and shows the empty state. A non-zero code shows the message,
     * leaves the list untouched and still shows the empty state, as does a null parse result.
     */
    private void setData(String result) {
        mParkingRecordFeedBackEntity = JSON.parseObject(result, ParkingRecordFeedBackEntity.class);
        boolean noData = true;
        if (mParkingRecordFeedBackEntity != null) {
            if (mParkingRecordFeedBackEntity.getCode() != 0) {
                ToastUtil.showError(mParkingRecordFeedBackEntity.getMessage());
            } else {
                List<ParkingRecordFeedBackEntity.DataEntity> dataEntities = mParkingRecordFeedBackEntity.getData();
                mDataEntities.clear();
                if (dataEntities != null && !dataEntities.isEmpty()) {
                    noData = false;
                    mDataEntities.addAll(dataEntities);
                }
                mRecentParkingRecordFeedBackAdapter.notifyDataSetChanged();
            }
        }
        setStatus(noData);
    }

    /**
     * Keeps the empty-state layout and the list mutually exclusive: exactly one of them is
     * visible.
     */
    final void setStatus(boolean noData) {
        mLlNoRecord.setVisibility(noData ? View.VISIBLE : View.GONE);
        mRvRecord.setVisibility(noData ? View.GONE : View.VISIBLE);
    }

    private void showDialog(String title, String content, String synId, String type, final int position) {
        // The confirm listener keeps synId, type and title for the submit and the detail screen
        // that follows.
        ParkingRecordFeedBackHelper.showFeedBackDialog(mContext, title, content, new RecentFeedbackConfirmListener
                (this, synId, type, title));
    }

    @Override
    public void onClick(View v) {
        // Only the all-records label is registered with this listener; the default branch ignores
        // anything else.
        switch (v.getId()) {
            case R.id.tv_all_record:
                ETCPClickUtil.logEvent(mContext, "problem_morerecord");
                startActivity(AllParkingRecordFeedBackActivity.getRecordsFeedbackIntent(mContext));
                break;
            default:
                break;
        }
    }

    /**
     * Item-tap callback from the adapter; it logs the tap and then opens the confirm dialog.
     */
    @Override
    public void onClick(String title, String content, String synId, String type, final int position) {
        ETCPClickUtil.logEvent(mContext, "problem_clickone");
        showDialog(title, content, synId, type, position);
    }

    public static Intent getRecordFeedbackIntent(Context context) {
        return new Intent(context, RecentParkingRecordFeedBackActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs the leave event on every destroy, including system-initiated ones.
        ETCPClickUtil.logEvent(mContext, "problem_back");
    }
}
