/*
 * Lists the user's monthly-parking renewal records in a pull-to-refresh list that pages by a
 * lastId cursor, LENGTH records per request. asyGetRenewalRecordEntity is the only loader.
 * onCreate calls it once, pulling down resets mLastId to "0" so the next response replaces the
 * list, and pulling up sends the id of the last loaded record. Every response path calls
 * onRefreshComplete to stop the pull indicator. Tapping a row opens RenewRecordDetailsActivity
 * with that record.
 */
package com.VelveVia.yc.activity.renewal;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.RenewalRecordAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.parking.RenewalRecordEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 包月续费记录
 */

public class RenewRecordActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {
    /**
     * Page size, sent as len on each request.
     */
    private static final int LENGTH = 10;
    private PullToRefreshListView mPullRefreshListView;
    private RenewalRecordAdapter mAdapter;
    private ListView mListView;
    private TextView tvComment;
    private ArrayList<RenewalRecordEntity.RenewalRecordInfo> mRenewalRecordInfoArray = new ArrayList<RenewalRecordEntity.RenewalRecordInfo>();

    /**
     * A value of "0" means the first page: a response received while it is "0" clears the list
     * before adding rows instead of appending.
     */
    private String mLastId="0";
    /**
     * Set by both pull listeners so that drag-triggered loads skip the progress dialog. The loader
     * resets it to false on every call, so only non-drag loads such as the first one show the
     * dialog.
     */
    private boolean isDragRefresh = false;  // 是否是拖动刷新


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_record);
        setTabTitle(getString(R.string.renew_record));
        initView();
        registerListener();
        asyGetRenewalRecordEntity();
    }

    private void initView(){
        mPullRefreshListView=(PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        mListView = mPullRefreshListView.getRefreshableView();
        mAdapter = new RenewalRecordAdapter(this,mRenewalRecordInfoArray);
        // BOTH enables pull-down and pull-up. The proxy for (true, false) sets the header labels,
        // and the proxy for (false, true) sets the footer labels.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        Resources resources= RenewRecordActivity.this.getResources();
        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(resources
                .getString(R.string.pull_to_refresh_listview_header_hint_normal));
        startLabels.setRefreshingLabel(resources
                .getString(R.string.pull_to_refresh_listview_header_hint_loading));
        startLabels.setReleaseLabel(resources
                .getString(R.string.pull_to_refresh_listview_header_hint_ready));

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false,
                true);
        endLabels.setPullLabel(resources
                .getString(R.string.pull_to_refresh_listview_footer_hint_normal));
        endLabels.setRefreshingLabel(resources
                .getString(R.string.pull_to_refresh_listview_header_hint_loading));
        endLabels.setReleaseLabel(resources
                .getString(R.string.pull_to_refresh_listview_footer_hint_ready));
    }

    private void registerListener() {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        isDragRefresh=true;
                        // Resetting the cursor makes the next response clear the existing records.
                        mLastId="0";
                        asyGetRenewalRecordEntity();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // The cursor is left as is, so this requests the page after the last
                        // loaded record.
                        isDragRefresh=true;
                        asyGetRenewalRecordEntity();
                    }
                });
    }

    @Override
    public void onStart () {
        super.onStart();
    }

    @Override
    public void onStop () {
        super.onStop();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onPause () {
        super.onPause();
    }

    private void asyGetRenewalRecordEntity(){
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("lastId", mLastId);
        params.put("len", Integer.toString(LENGTH));
        if(!isDragRefresh){
            showProgress();
        }
        isDragRefresh=false;

        ETCPHttpUtils.requestWithValidate(this,UrlConfig.RENEW_RECORD_LIST,
                params,new RequestCallback(){
                    @Override
                    public void onSuccess (String result) {
                        dismissProgress();
                        RenewalRecordEntity renewalRecordEntity = new Gson().fromJson(result, new TypeToken<RenewalRecordEntity>() {}.getType());
                        if(renewalRecordEntity.getCode()==0){
                            // For the first page, the list is cleared and the adapter refreshed
                            // before the new rows are added.
                            if("0".equals(mLastId)){
                                mRenewalRecordInfoArray.clear();
                                mAdapter.setRecords(mRenewalRecordInfoArray);
                            }

                            ArrayList<RenewalRecordEntity.RenewalRecordInfo> array = renewalRecordEntity.getData();
                            if(array!=null&&array.size()!=0){
                                for(RenewalRecordEntity.RenewalRecordInfo info:array){
                                    // contains relies on RenewalRecordInfo.equals, so a record
                                    // equal to one already listed is skipped when pages overlap.
                                    if(!mRenewalRecordInfoArray.contains(info)){
                                        mRenewalRecordInfoArray.add(info);
                                    }
                                }
                                mAdapter.setRecords(mRenewalRecordInfoArray);
                                // The cursor advances to the id of the last record in the list.
                                // For example, after a page whose last record has id 57, the next
                                // pull-up sends lastId 57.
                                mLastId = mRenewalRecordInfoArray.get(mRenewalRecordInfoArray.size()-1).getId();
                            }else{
                                // An empty page sets the empty view, which shows only while the
                                // adapter has no rows, so it stays hidden after earlier pages have
                                // loaded.
                                mListView.setEmptyView(tvComment);
                            }
                        }else{
                            // A non-zero code shows the server message and switches the empty view
                            // to the request-error text.
                            ToastUtil.showWithIcon(renewalRecordEntity.getMessage(),R.drawable.toast_error_icon);
                            mListView.setEmptyView(tvComment);
                            tvComment.setText(R.string.feedback_record_empty_message_request_error);
                        }
                        mPullRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure (int errorCode, Object data, Throwable throwable) {
                        dismissProgress();
                        ToastUtil.showWithIcon(getString(R.string.request_error_msg,errorCode),R.drawable.toast_error_icon);

                        // The error text is shown only when nothing has loaded yet, so a failed
                        // pull-up leaves the earlier records in place.
                        if((mRenewalRecordInfoArray==null)||(mRenewalRecordInfoArray!=null&&mRenewalRecordInfoArray.size()==0)){
                            mListView.setEmptyView(tvComment);
                            tvComment.setText(R.string.feedback_record_empty_message_request_error);
                        }
                        mPullRefreshListView.onRefreshComplete();
                    }
                },"validate");
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // 列表位置 0 为下拉刷新头部，数据从 1 开始
        if (mRenewalRecordInfoArray == null || position > mRenewalRecordInfoArray.size() || position < 1) {
            return;
        }

        // Position 1 maps to list index 0; positions below 1 or above the record count were
        // rejected above.
        Intent intent = new Intent(this, RenewRecordDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The selected record is passed as a Serializable under the key RenewalInfos.
        bundle.putSerializable("RenewalInfos", mRenewalRecordInfoArray.get(position - 1));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
