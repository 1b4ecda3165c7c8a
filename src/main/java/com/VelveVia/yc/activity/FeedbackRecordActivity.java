/*
 * Shows the current user's feedback records in a pull-to-refresh list, loaded page by page from
 * the server. onCreate builds the views, wires the listeners and then requests the first page with
 * lastId "0". Pulling down, or returning RESULT_OK from the new-feedback screen, repeats that
 * reset request. Pulling up passes the id of the last loaded record so the next page is appended.
 * mEntitys is shared with the adapter: requestData clears it on a reset and the success callback
 * appends to it. After each response the empty-list text is set according to whether the list is
 * still empty and why.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.FeedbackRecordAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.FeedbackRecordEntity;
import com.VelveVia.yc.util.NetStateHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

public class FeedbackRecordActivity extends BaseTitleBarActivity{
	
	// list
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private FeedbackRecordAdapter mAdapter;
	/**
	 * The adapter receives this exact list in initView, so changes made here followed by
	 * notifyDataSetChanged reach the screen; the field must not be reassigned.
	 */
	private ArrayList<FeedbackRecordEntity> mEntitys = new ArrayList<FeedbackRecordEntity>();
	// empty
	private TextView mTvEmpty;
	// new
	private Button mBtnNew;
	private Context mContext;

	/**
	 * description: 初始化下拉刷新组件。
	 */
	private void initIndicator() {
		// The arguments (true, false) select only the pull-down header, and (false, true) below
		// selects only the pull-up footer.
		ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.pull_to_refresh_listview_header_hint_normal));
		startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));
		startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_listview_header_hint_ready));

		ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.pull_to_refresh_listview_footer_hint_normal));
		endLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));
		endLabels.setReleaseLabel(getString(R.string.pull_to_refresh_listview_footer_hint_ready));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 添加新反馈返回
		if (resultCode == RESULT_OK) {
			requestData("0");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// 设置活动内容
		setContentView(R.layout.activity_feedback_record_layout);
		// 设置活动标题
		setTabTitle(getString(R.string.my_parking_record_feedback));
		// 初始化视图
		initView();
		// 加载活动监听器
		registListener();
		// 加载反馈页面数据
		requestData("0");
	}

	/**
	 * description: 初始化视图。
	 */
	private void initView() {
		// list
		mPullListView = (PullToRefreshListView) findViewById(R.id.feedback_record_list);
		// BOTH enables both pull directions, which arrive as onPullDownToRefresh and
		// onPullUpToRefresh in registListener.
		mPullListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView = mPullListView.getRefreshableView();
		// new
		mBtnNew = (Button) findViewById(R.id.feedback_record_btn_new);
		// list adapter
		mAdapter = new FeedbackRecordAdapter(this, mEntitys);
		mListView.setAdapter(mAdapter);
		// empty
		mTvEmpty = (TextView) findViewById(R.id.feedback_record_empty_list_view);
		// indicator
		initIndicator();
	}

	/**
	 * description: 加载（在线反馈历史记录）页面数据。
	 */
	private void requestData(String lastId) {
		// With no network the request is skipped, but onRefreshComplete still runs so the pull
		// indicator does not stay spinning.
		if (!CheckNetwork.isNetworkAvailable()) {
			ToastUtil.showErrorRes(R.string.net_error);
			mPullListView.onRefreshComplete();
			return;
		}
		// 表示为刷新
		if (lastId.equals("0")) {
			mEntitys.clear();
			mAdapter.notifyDataSetChanged();
			resetEmptyView("");
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("userId", UserManager.getUserId());
		params.put("lastId", lastId);
		// Each request asks for 20 records; lastId carries the id of the last record already
		// shown.
		params.put("length", "20");
		showProgress();
		ETCPHttpUtils.request(this, UrlConfig.FEEDBACK_RECORD_LIST, params, new RequestCallback() {
			// 处理请求失败处理。
			@Override
			public void onFailure(int statusCode, Object response, Throwable e) {
				dismissProgress();
				mPullListView.onRefreshComplete();
				String msg;
				String emptyMsg;
				// The choice between a lost connection and a server failure sets both the toast
				// and the empty text; the status code is appended to the toast either way.
				if (!NetStateHelper.getInstance(FeedbackRecordActivity.this).isConnected()) {
					msg = getString(R.string.net_error);
					emptyMsg = getString(R.string.net_error);
				} else {
					msg = getString(R.string.request_error_msg);
					emptyMsg = getString(R.string.feedback_record_empty_message_request_error);
				}
				ToastUtil.showError(msg + getString(R.string.error_code_format, statusCode));
				resetEmptyView(emptyMsg);
			}
			// 处理请求成功场景。
			@Override
			public void onSuccess(String content) {
				dismissProgress();
				mPullListView.onRefreshComplete();
				try {
					int code;
					// A missing or non-numeric "code", or unparsable content, throws and is
					// handled by the catch below.
					JSONObject jsonObject = JSON.parseObject(content);
					code = jsonObject.getInteger("code");
					if (code == 0) {
						List<FeedbackRecordEntity> content_list = JSON.parseArray(jsonObject.getString("data"), FeedbackRecordEntity.class);
						// An empty or null page leaves the list unchanged, so pulling up past the
						// last record adds nothing.
						if (content_list != null && content_list.size() > 0) {
							mEntitys.addAll(content_list);
							mAdapter.notifyDataSetChanged();
						}
					} else {
						ToastUtil.showError(jsonObject.getString("message"));
					}
				} catch (Exception e) {
					ToastUtil.showErrorRes(R.string.request_error_msg);
				} finally {
					// Runs on every outcome, so an empty list always ends with the no-data text,
					// even after a non-zero code or a parse error.
					resetEmptyView(getString(R.string.feedback_record_empty_message_no_data));
				}
			}
		});
	}

	/**
	 * Does nothing while records are present; setEmptyView makes the ListView show mTvEmpty only
	 * while the adapter has no rows.
	 */
	private void resetEmptyView(String emptyMessage) {
		if (mEntitys == null || mEntitys.size() < 1) {
			mTvEmpty.setText(emptyMessage);
			mListView.setEmptyView(mTvEmpty);
		}
	}

	/**
	 * description: 加载活动监听器。
	 */
	private void registListener() {
		mBtnNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ETCPClickUtil.logEvent(mContext, "set_online_feedback_new");
				startActivityForResult(new Intent(FeedbackRecordActivity.this, OnlineFeedbackActivity.class), 0);
			}
		});

		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestData("0");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: if the last loaded record has id "57", requestData("57") keeps the list
				// and appends the next page; with nothing loaded the fallback "0" acts as a full
				// reload.
				String lastId = "0";
				if (mEntitys != null && mEntitys.size() > 0) {
					lastId = mEntitys.get(mEntitys.size() - 1).getId();
				}
				requestData(lastId);
			}
		});
	}

}
