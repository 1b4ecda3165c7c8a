/*
 * Fetches the user's balance history, grouped into per-month sections, and shows it in a
 * pinned-section list inside a pull-to-refresh scroll view. If the history has no entries it shows
 * an empty view instead. The history is requested once, from onCreate, through loadDataAndShowUI.
 * A pull-up gesture only stamps the last-updated label and ends the refresh, without sending a new
 * request.
 */
package com.VelveVia.yc.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ScrollView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.BalanceDetailAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.BalanceDetailEntity;
import com.VelveVia.yc.widget.PinnedSectionListView;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BalanceDetailActivity extends BaseTitleBarActivity {

	private PullToRefreshScrollView mPullRefreshScrollView;
	private PinnedSectionListView mListView;
	private View mEmptyView;

	private BalanceDetailAdapter mAdapter;
	/**
	 * Month sections build up here. Each successful response appends with addAll, and nothing in
	 * this class clears the list.
	 */
	private List<BalanceDetailEntity.BalanceDetailEntityData.BalanceDetailMonthEntityData> mData = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance_detail_layout);
		setTabTitle(getString(R.string.balance_detail_title));
		initView();
		registerListener();
		loadDataAndShowUI();
	}

	private void initView() {
		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.balance_detail_scrollview);
		mListView = (PinnedSectionListView) findViewById(R.id.list);
	    mListView.setDividerHeight(0);
		// Only pulling up from the bottom triggers a refresh.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

		mEmptyView = findViewById(R.id.ll_trade_empty);
		initIndicator();
	}

	/**
	 * getLoadingLayoutProxy(true, false) sets the header labels and (false, true) the footer
	 * labels. The footer's refreshing label reuses the header's loading string.
	 */
	private void initIndicator() {
		ILoadingLayout startLabels = mPullRefreshScrollView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.pull_to_refresh_listview_header_hint_normal));
		startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));
		startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_listview_header_hint_ready));

		ILoadingLayout endLabels = mPullRefreshScrollView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.pull_to_refresh_listview_footer_hint_normal));
		endLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));
		endLabels.setReleaseLabel(getString(R.string.pull_to_refresh_listview_footer_hint_ready));
	}

	private void registerListener() {
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Formats the current time as an abbreviated date and time for the last-updated
				// label.
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Ends the refresh at once, because no data request is made here.
				mPullRefreshScrollView.onRefreshComplete();
			}
		});
	}

	private void loadDataAndShowUI() {
		// The adapter is created before getInfo so the success callback can hand it the data.
		mAdapter = new BalanceDetailAdapter(this);
		getInfo();
	}

	/**
	 * 获取余额明细信息
	 */
	private void getInfo() {
		// When offline it only shows a toast. No request is sent, and neither the list nor the
		// empty view changes visibility.
		if (!CheckNetwork.isAvailable()) {
			ToastUtil.showErrorRes(R.string.net_error);
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("userId", UserManager.getUserId());
		showProgress();
		ETCPHttpUtils.requestWithParams(this,
				UrlConfig.BALANCE_DETAIL, params, new RequestCallback() {
					@Override
					public void onSuccess(String s) {
						dismissProgress();
						// The refresh indicator is completed on both success and failure.
						mPullRefreshScrollView.onRefreshComplete();
						BalanceDetailEntity entity = new Gson().fromJson(s, new TypeToken<BalanceDetailEntity>() {}.getType());
						if (entity.getCode() == 0) {
							// Appends the returned months, passes the whole list to the adapter,
							// and attaches the adapter again.
							mData.addAll(entity.getData().getList());
							mAdapter.setMonthList(mData);
							mListView.setAdapter(mAdapter);

							// An empty list hides the scroll view and shows mEmptyView. Any
							// entries reverse this.
							if (mData != null && mData.size() > 0) {
								mPullRefreshScrollView
										.setVisibility(View.VISIBLE);
								mEmptyView
										.setVisibility(View.GONE);
							} else {
								mPullRefreshScrollView
										.setVisibility(View.GONE);
								mEmptyView
										.setVisibility(View.VISIBLE);
							}
						} else {
							// When the code is non-zero, the server's message is shown and both
							// views keep their current visibility.
							ToastUtil.showError(entity.getMessage());
						}
					}

					@Override
					public void onFailure(final int code, Object tag, Throwable error) {
						dismissProgress();
						mPullRefreshScrollView.onRefreshComplete();
						ToastUtil.showError(getString(R.string.request_error_msg, code));
					}
				});
	}
}
