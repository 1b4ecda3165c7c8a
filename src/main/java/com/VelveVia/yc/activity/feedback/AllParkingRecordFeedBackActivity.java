/*
 * Lists every parking record the user can give feedback on, one page at a time, using the id of
 * the last loaded record as the cursor for the next request. getData wraps a getFeedbackRecords
 * call for getDefaultData, and getEntityData reads the returned list and moves the cursor forward.
 * Pull-down clears the cursor and reloads, while pull-up continues from it. A
 * PARKING_RECORD_FEEDBACK_CHANGED notification either removes one row locally or triggers a full
 * reload.
 */
package com.VelveVia.yc.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.VelveVia.yc.activity.EtcpRecyclerViewActivity;
import com.VelveVia.yc.adapter.feedback.AllParkingRecordFeedBackAdapter;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.entity.ParkingRecordEntity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.util.ETCPClickUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.lorrodex.base.callback.MultiCallBack;

import java.util.List;

public class AllParkingRecordFeedBackActivity extends EtcpRecyclerViewActivity<ParkingRecordEntity, ParkingRecordEntity.ParkRecordInfo, AllParkingRecordFeedBackAdapter> {

    /**
     * Paging cursor shared by every getData caller: empty means start from the first page,
     * otherwise it holds the id of the last record received.
     */
    private String mSynId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabTitle("全部记录");
        getData(mSynId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ETCPClickUtil.logEvent(mContext, "allrecord_back");
    }

    /**
     * 获取数据
     */
    private void getData(final String synId) {
        // synId is captured as a final parameter, so the request sends the cursor value from when
        // getData was called, even if mSynId changes before execute runs.
        getDefaultData(new MultiCallBack<Context, RequestCallback>() {
            @Override
            public void execute(Context context, RequestCallback req) {
                ParkingRecordFeedBackApi.getFeedbackRecords(context, synId, req);
            }
        });
    }

    @Override
    public List<ParkingRecordEntity.ParkRecordInfo> getEntityData() {
        List<ParkingRecordEntity.ParkRecordInfo> data = mEntity.getData();
        // An empty or null page leaves the cursor unchanged, so the next pull-up sends the same
        // request again; a page ending with a record whose id is "A9" makes the next pull-up send
        // "A9".
        if (data != null && !data.isEmpty()) {
            mSynId = data.get(data.size() - 1).getId();
        }
        // The description is set only once a non-empty cursor exists, that is after at least one
        // record has arrived since the last reset.
        if (!TextUtils.isEmpty(mSynId)) {
            setDescription("已完成支付记录");
        }
        return data;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        ETCPClickUtil.logEvent(mContext, "allrecord_refresh");
        mSynId = "";
        getData(mSynId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        ETCPClickUtil.logEvent(mContext, "allrecord_getdata");
        getData(mSynId);
    }

    @Override
    public void onReceiverNotify(int actionCode, Object data, int errCode) {
        if (actionCode == LogicActions.PARKING_RECORD_FEEDBACK_CHANGED) {
            try {
                // Only an Integer payload is handled. A position of 0 or more drops that row from
                // the adapter without a network call, and a negative position reloads from the
                // start.
                if (data instanceof Integer) {
                    int position = (int) data;
                    if (position >= 0) {
                        mAdapter.removeItem(position);
                    } else {
                        // 负数位置表示需要从头重新加载
                        mSynId = "";
                        getData(mSynId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void registerObserver() {
        // Subscribing here is what routes the change action to onReceiverNotify.
        register(LogicActions.PARKING_RECORD_FEEDBACK_CHANGED);
    }

    @Override
    public AllParkingRecordFeedBackAdapter getAdapter() {
        // The adapter is built over the base class's mDataEntities list, so it shows whatever that
        // list holds.
        return new AllParkingRecordFeedBackAdapter(mContext, mDataEntities);
    }

    public static Intent getRecordsFeedbackIntent(Context context) {
        return new Intent(context, AllParkingRecordFeedBackActivity.class);
    }

}
