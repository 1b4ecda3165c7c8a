/*
 * Lists the current user's own parking-record feedback history, page by page, using the synId of
 * the last received item as the cursor. getData sends the cursor to getFeedbackHistory through
 * getDefaultData. getEntityData advances the cursor from each returned page. Pull-down resets the
 * cursor to "0" to start over, pull-up continues from it, and an empty list shows
 * activity_default_empty.
 */
package com.VelveVia.yc.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.EtcpRecyclerViewActivity;
import com.VelveVia.yc.adapter.feedback.MyParkingRecordFeedBackAdapter;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.entity.feedback.MyParkingRecordFeedBackEntity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ETCPClickUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.lorrodex.base.callback.MultiCallBack;

import java.util.List;

public class MyParkingRecordFeedBackActivity extends EtcpRecyclerViewActivity<MyParkingRecordFeedBackEntity, MyParkingRecordFeedBackEntity.DataEntity, MyParkingRecordFeedBackAdapter> {
    /**
     * "0" is the start-of-list cursor sent on the first load and on every pull-down; after a
     * non-empty page it holds that page's last synId.
     */
    private String mSynId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabTitle(getString(R.string.my_parking_record_feedback));
        getData(mSynId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ETCPClickUtil.logEvent(mContext, "myproblem_back");
    }

    @Override
    public List<MyParkingRecordFeedBackEntity.DataEntity> getEntityData() {
        List<MyParkingRecordFeedBackEntity.DataEntity> data = mEntity.getData();
        // A null or empty page keeps the previous cursor, so another pull-up repeats the same
        // request.
        if (data != null && !data.isEmpty()) {
            mSynId = data.get(data.size() - 1).getSynId();
        }
        return data;
    }

    /**
     * 下拉时mSynId重置为0，从头加载
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        ETCPClickUtil.logEvent(mContext, "myproblem_refresh");
        mSynId = "0";
        getData(mSynId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        ETCPClickUtil.logEvent(mContext, "myproblem_getdata");
        getData(mSynId);
    }

    /**
     * 获取数据
     */
    private void getData(final String synId) {
        getDefaultData(new MultiCallBack<Context, RequestCallback>() {
            @Override
            public void execute(Context context, RequestCallback req) {
                // synId is final and captured here, so the request uses the cursor value from when
                // getData was called.
                ParkingRecordFeedBackApi.getFeedbackHistory(context, synId, req);
            }
        });
    }

    public static Intent getMyRecordFeedbackIntent(Context context) {
        return new Intent(context, MyParkingRecordFeedBackActivity.class);
    }

    @Override
    public MyParkingRecordFeedBackAdapter getAdapter() {
        return new MyParkingRecordFeedBackAdapter(mContext, mDataEntities);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.activity_default_empty;
    }

}
