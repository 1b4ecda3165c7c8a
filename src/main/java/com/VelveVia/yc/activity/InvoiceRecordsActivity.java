/*
 * Shows the current user's invoice records in a list. onCreate sets up the list view and its
 * adapter over mInvoicelistEntitys, registers the item-click and refresh listeners, then calls
 * request. request GETs the records for the user id, and showInoviceRecords inserts them into that
 * shared list and notifies the adapter; an empty result attaches the empty view. Tapping a record
 * opens InvoiceRecordsDetailActivity with that record's billId, and each creation logs the
 * record_bill_ok event.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.InvoiceRecordAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.InvoiceRecordEntity;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 发票记录
 *
 */
public class InvoiceRecordsActivity extends BaseTitleBarActivity {
    private ListView lvInvoiceRecords;
    private PullToRefreshListView mPullRefreshListView;
    private View mEmptyView;

    private Context mContext;
    private InvoiceRecordEntity mInvoiceRecordsEntity;
    /**
     * The list the adapter is built with; results are inserted into this same object and the
     * adapter is then notified.
     */
    private List<InvoiceRecordEntity.DataEntity.InvoicelistEntity> mInvoicelistEntitys = new ArrayList<>();

    private InvoiceRecordAdapter mInvoiceRecordsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_records);
        mContext = this;
        initTitle();
        initView();
        registerListener();
        request();
        ETCPClickUtil.logEvent(mContext, "record_bill_ok");
    }

    private void initTitle() {
        setTabTitle(getString(R.string.invoice_records));
    }

    private void initView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.invoice_records_list);
        // Mode DISABLED turns pulling off in this library, so the refresh listener and the labels
        // set below take effect only if the mode is later changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        lvInvoiceRecords = mPullRefreshListView.getRefreshableView();
        mInvoiceRecordsAdapter = new InvoiceRecordAdapter(mContext, mInvoicelistEntitys);
        lvInvoiceRecords.setAdapter(mInvoiceRecordsAdapter);
        mEmptyView = findViewById(R.id.invoice_records_empty_list_view);
        initIndicator();
    }

    private void initIndicator() {
        // getLoadingLayoutProxy(true, false) addresses only the header (pull-down) layout; the
        // (false, true) call below addresses only the footer.
        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels
                .setPullLabel(getString(R.string.pull_to_refresh_listview_header_hint_normal));// 刚下拉时，显示的提示
        startLabels
                .setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));// 刷新时
        startLabels
                .setReleaseLabel(getString(R.string.pull_to_refresh_listview_header_hint_ready));// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullRefreshListView
                .getLoadingLayoutProxy(false, true);
        endLabels
                .setPullLabel(getString(R.string.pull_to_refresh_listview_footer_hint_normal));// 刚上拉时，显示的提示
        endLabels
                .setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));// 刷新时
        endLabels
                .setReleaseLabel(getString(R.string.pull_to_refresh_listview_footer_hint_ready));// 上拉达到一定距离时，显示的提示

    }

    private void registerListener() {
        lvInvoiceRecords.setOnItemClickListener(lvInvoiceRecordsItemClickListener);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // The refresh time is formatted with date, time and abbreviations and shown in the
                // header before reloading.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);// 显示最后刷新时间
                request();
            }
        });
    }

    private AdapterView.OnItemClickListener lvInvoiceRecordsItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the parent's adapter at the clicked position, and its billId is
            // passed under the order_number extra.
            InvoiceRecordEntity.DataEntity.InvoicelistEntity invoicelistEntity = (InvoiceRecordEntity.DataEntity.InvoicelistEntity) parent.getAdapter().getItem(position);
            Intent intent = new Intent(InvoiceRecordsActivity.this, InvoiceRecordsDetailActivity.class);
            intent.putExtra("order_number", invoicelistEntity.getBillId());
            startActivity(intent);
        }
    };

    private void request() {
        // Offline, only a toast is shown and the list is left as it was.
        if (!CheckNetwork.isNetworkAvailable()) {
            showToast(R.string.net_error);
            return;
        }
        showProgress();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uId", UserManager.getUserId());
        ETCPHttpUtils.get(UrlConfig.INVOICE_RECORDS, params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                // The refresh indicator is completed on both success and failure, so the header
                // does not stay in its refreshing state.
                mPullRefreshListView.onRefreshComplete();
                try {
                    // Any exception during parsing, including missing data or a missing list,
                    // shows the parser error and returns before the empty-view check.
                    showInoviceRecords(response, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.request_parser_msg_error);
                    return;
                }

                // The empty view is attached only after a parse without exceptions leaves the list
                // empty; a non-zero code with no earlier records also reaches this point.
                if (mInvoicelistEntitys.size() <= 0) {
                    lvInvoiceRecords.setEmptyView(mEmptyView);
                }
            }

            @Override
            public void onFailure(int statusCode, Object errorEntiry, Throwable e) {
                dismissProgress();
                mPullRefreshListView.onRefreshComplete();
                ToastUtil.showError(getString(R.string.request_error_msg, statusCode));
            }
        });
    }

    private void showInoviceRecords(String response, boolean showError) {
        mInvoiceRecordsEntity = JSON.parseObject(response, InvoiceRecordEntity.class);
        if (mInvoiceRecordsEntity.getCode() != 0) {
            if (showError) {
                ToastUtil.showError(mInvoiceRecordsEntity.getMessage());
            }
        } else {
            // Records are inserted at index 0, ahead of any already in the list; the list is not
            // cleared first.
            mInvoicelistEntitys.addAll(0, mInvoiceRecordsEntity.getData().getInvoicelist());
            mInvoiceRecordsAdapter.notifyDataSetChanged();
        }
    }

    private void showToast(int resId) {
        ToastUtil.showResWithIcon(resId, R.drawable.toast_error_icon);
    }

}
