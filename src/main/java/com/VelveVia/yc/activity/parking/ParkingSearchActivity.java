/*
 * Lets the user pick a parking search keyword, either from saved history or from Baidu place
 * suggestions, and returns it to the caller as the search_park_name extra with result code -1
 * (Activity.RESULT_OK). getExtra prefills the box from the search_data extra. setView wires two
 * lists, one for history read through dbUtils and one for suggestions, and getParkingSeach loads
 * the history. Typing sends suggestion requests; their results arrive in onGetSuggestionResult,
 * which swaps which list is visible. The TextWatcher keeps parking_seach_btn_change in step with
 * the text length, and that field decides whether the top button cancels or saves the typed text
 * to history before returning it.
 */
package com.VelveVia.yc.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.parking.ParkingPioSearchAdapter;
import com.VelveVia.yc.adapter.parking.ParkingSearchAdapter;
import com.VelveVia.yc.entity.ParkingPioSeachEntity;
import com.VelveVia.yc.entity.ParkingSeachEntity;
import com.VelveVia.yc.utils.VerificationUtil;
import com.VelveVia.yc.widget.ClearEditText;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParkingSearchActivity extends BaseActivity implements
		OnGetSuggestionResultListener {

	@ViewInject(R.id.parking_seach_edittext)
	ClearEditText parking_seach_edittext;// EdiText
	@ViewInject(R.id.parking_seach_list)
	ListView parking_seach_list;// ListView
	@ViewInject(R.id.parking_pioseach_list)
	ListView parking_pioseach_list;
	@ViewInject(R.id.parking_seach_now)
	TextView parking_seach_now;// “搜索”、“取消”
	@ViewInject(R.id.parking_seach_now_layout)
	LinearLayout parking_seach_now_layout; // “搜索”、“取消” 控件

	ParkingSearchAdapter parkingSearchAdapter;// 适配器

	ParkingPioSearchAdapter parkingPioSearchAdapter;

	List<ParkingSeachEntity> myParkingSeachEntities;// 搜索集合

	List<ParkingPioSeachEntity> myParkingPioSeachEntities;

	ParkingSeachEntity parkingSeachEntity;// 搜索类

	LinearLayout parking_search_footer_layout;// 清空

	/**
	 * “搜索”、“取消” 参数
	 */
	int parking_seach_btn_change = 0;

	/**
	 * 数据传递
	 */
	Bundle bundle;
	String search_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_search);
		ViewUtils.inject(this);
		getExtra();
		setView();
	}

	/**
	 * 数据传递
	 */
	public void getExtra() {
		bundle = getIntent().getExtras();
		search_data = bundle.getString("search_data");
		// The value "搜索" is treated as no query: the box stays empty and the state stays 0. Any
		// other value is placed in the box with the cursor at its end.
		if (search_data.equals("搜索")) {
		} else {
			parking_seach_edittext.setText(search_data);
			parking_seach_edittext.setSelection(search_data.length());
			// For example, search_data "abc" has length 3, so the button reads 搜索 and the state
			// becomes 1. An empty string keeps the state at 0.
			if (search_data.length() >= 1) {
				parking_seach_now.setText("搜索");
				parking_seach_btn_change = 1;
			}
		}
	}

	@Override
	protected void setView() {
		parking_seach_list.setVisibility(View.VISIBLE);
		parking_pioseach_list.setVisibility(View.GONE);
		myParkingPioSeachEntities = new ArrayList<ParkingPioSeachEntity>();

		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);

		// Attached after getExtra has run, so a prefilled query sends no suggestion request.
		// getExtra sets parking_seach_btn_change for a prefilled query itself.
		parking_seach_edittext.addTextChangedListener(Seach_Watcher);
		// Added before setAdapter, which older Android ListView versions require for footers. The
		// footer holds the clear-history action built by getFooterView.
		parking_seach_list.addFooterView(getFooterView());

		// myParkingSeachEntities has not been assigned yet at this point. getParkingSeach below
		// hands the loaded list to the adapter through setCountList.
		parkingSearchAdapter = new ParkingSearchAdapter(this, myParkingSeachEntities);
		parking_seach_list.setAdapter(parkingSearchAdapter);

		parkingPioSearchAdapter = new ParkingPioSearchAdapter(this, myParkingPioSeachEntities);
		parking_pioseach_list.setAdapter(parkingPioSearchAdapter);

		getParkingSeach();

		parking_seach_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picking a history row fills the box and returns that text without saving it
				// again to history.
				parking_seach_edittext
						.setText(myParkingSeachEntities.get(position).seach_snap);
				parking_seach_edittext.setSelection(myParkingSeachEntities.get(
						position).seach_snap.length());

				Intent searchintent = new Intent();
				searchintent.putExtra("search_park_name",
						parking_seach_edittext.getText().toString());
				// -1 is Activity.RESULT_OK.
				setResult(-1, searchintent);
				finishActivity();
			}
		});
		
		parking_pioseach_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				parking_seach_edittext
						.setText(myParkingPioSeachEntities.get(position).seach_snap);
				parking_seach_edittext.setSelection(myParkingPioSeachEntities.get(
						position).seach_snap.length());

				// The suggestion is saved to history unless VerificationUtil.isItParkingEquals
				// reports it as already among the loaded entries. If saving throws, a toast
				// appears and the activity stays open with no result set.
				try {
					if (myParkingSeachEntities == null) {
						parkingSeachEntity = new ParkingSeachEntity();
						parkingSeachEntity.seach_snap = parking_seach_edittext
								.getText().toString();
						dbUtils.save(parkingSeachEntity);
					} else {
						if (!VerificationUtil.isItParkingEquals(
								myParkingSeachEntities, parking_seach_edittext
										.getText().toString())) {
							parkingSeachEntity = new ParkingSeachEntity();
							parkingSeachEntity.seach_snap = parking_seach_edittext
									.getText().toString();
							dbUtils.save(parkingSeachEntity);
						}
					}
				} catch (DbException e) {
					showShortToast("数据保存失败");
					return;
				}

				Intent searchintent = new Intent();
				searchintent.putExtra("search_park_name",
						parking_seach_edittext.getText().toString());
				setResult(-1, searchintent);
				finishActivity();
			}
		});
	}

	@Override
	@OnClick({ R.id.parking_seach_now_layout })
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.parking_seach_now_layout:// “搜索”、“取消”
			// State 0 (empty box) returns "我的位置". State 1 saves the text to history the same way a
			// picked suggestion is saved, then returns it.
			switch (parking_seach_btn_change) {
			case 0:
				Intent cancelintent = new Intent();
				cancelintent.putExtra("search_park_name", "我的位置");
				setResult(-1, cancelintent);
				finishActivity();
				break;

			case 1:
				try {
					if (myParkingSeachEntities == null) {
						parkingSeachEntity = new ParkingSeachEntity();
						parkingSeachEntity.seach_snap = parking_seach_edittext
								.getText().toString();
						dbUtils.save(parkingSeachEntity);
					} else {
						if (!VerificationUtil.isItParkingEquals(
								myParkingSeachEntities, parking_seach_edittext
										.getText().toString())) {
							parkingSeachEntity = new ParkingSeachEntity();
							parkingSeachEntity.seach_snap = parking_seach_edittext
									.getText().toString();
							dbUtils.save(parkingSeachEntity);
						}
					}
				} catch (DbException e) {
					showShortToast("数据保存失败");
					return;
				}

				Intent searchintent = new Intent();
				searchintent.putExtra("search_park_name",
						parking_seach_edittext.getText().toString());
				setResult(-1, searchintent);
				finishActivity();
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 获得搜索记录
	 */
	public void getParkingSeach() {
		// Clearing first empties the list object the adapter may still hold from an earlier
		// setCountList call.
		if (myParkingSeachEntities != null) {
			myParkingSeachEntities.clear();
		}

		try {
			myParkingSeachEntities = dbUtils.findAll(Selector
					.from(ParkingSeachEntity.class));
			// Null or empty results leave the adapter untouched. Database errors are swallowed, so
			// the history simply stays empty.
			if (myParkingSeachEntities == null) {
			} else if (myParkingSeachEntities.size() == 0) {
			} else {
				// Rows are shown in the reverse of findAll's order: rows returned as A, B, C
				// display as C, B, A.
				Collections.reverse(myParkingSeachEntities);
				parkingSearchAdapter.setCountList(myParkingSeachEntities);
				parkingSearchAdapter.notifyDataSetChanged();
			}

		} catch (DbException e) {
		}

	}

	/**
	 * EditText的监听器
	 */
	TextWatcher Seach_Watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Empty text brings the history list back. Otherwise a suggestion request is sent with
			// the keyword and the fixed city "北京", and the suggestion list appears only once
			// results arrive.
			if (s.length() <= 0) {
				parking_seach_list.setVisibility(View.VISIBLE);
				parking_pioseach_list.setVisibility(View.GONE);
			} else {
				suggestionSearch.requestSuggestion(new SuggestionSearchOption()
						.keyword(s.toString()).city("北京"));
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// This runs before the edit with the old length, and afterTextChanged runs again with
			// the new length, so the final state follows the new text. For example, deleting the
			// only character of "a" first sets state 1 here, then 0 after the edit.
			if (parking_seach_edittext.length() == 0) {
				parking_seach_now.setText("取消");
				parking_seach_btn_change = 0;
			}
			if (parking_seach_edittext.length() >= 1) {
				parking_seach_now.setText("搜索");
				parking_seach_btn_change = 1;
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (parking_seach_edittext.length() == 0) {
				parking_seach_now.setText("取消");
				parking_seach_btn_change = 0;
			}
			if (parking_seach_edittext.length() >= 1) {
				parking_seach_now.setText("搜索");
				parking_seach_btn_change = 1;
			}
		}
	};

	/**
	 * 设置ListView的底部视图
	 * 
	 * @return
	 */
	public View getFooterView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.parking_search_footer_item, null);

		parking_search_footer_layout = (LinearLayout) view
				.findViewById(R.id.parking_search_footer_layout);
		parking_search_footer_layout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The in-memory list serves only as a guard. Deletion re-reads all
							// ParkingSeachEntity rows and deletes those. If that fails, a toast
							// appears and the shown list keeps its rows.
							if (myParkingSeachEntities == null) {
								showShortToast("当前没有记录");
							} else if (myParkingSeachEntities.size() == 0) {
								showShortToast("当前没有记录");
							} else {
								myParkingSeachEntities = dbUtils.findAll(Selector
										.from(ParkingSeachEntity.class));
								dbUtils.deleteAll(myParkingSeachEntities);
								if (myParkingSeachEntities != null) {
									myParkingSeachEntities.clear();
								}
								parkingSearchAdapter
										.setCountList(myParkingSeachEntities);
								parkingSearchAdapter.notifyDataSetChanged();
							}
						} catch (DbException e) {
							showShortToast("清空失败");
						}
					}
				});
		return view;

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the SuggestionSearch created in setView.
		suggestionSearch.destroy();
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		// A null result or a null suggestion list falls back to showing the history list.
		if (result == null || result.getAllSuggestions() == null) {
			parking_seach_list.setVisibility(View.VISIBLE);
			parking_pioseach_list.setVisibility(View.GONE);
			return;
		} else {
			if (myParkingPioSeachEntities != null) {
				myParkingPioSeachEntities.clear();
			}
			// Entries with a null key are skipped, and the suggestion list is shown even if none
			// remain. For example, three suggestions with one null key leave two rows.
			for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
				if (info.key != null) {
					myParkingPioSeachEntities.add(new ParkingPioSeachEntity(info.key));
				}
			}
			parkingPioSearchAdapter.notifyDataSetChanged();
			parking_seach_list.setVisibility(View.GONE);
			parking_pioseach_list.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Created in setView before the TextWatcher is attached, and used by that watcher's
	 * onTextChanged.
	 */
	SuggestionSearch suggestionSearch;
}
