/*
 * Lists the current user's parking coupons and lets the user redeem a typed code for a new coupon.
 * setView binds an adapter to an empty list. onResume calls ListRequest each time the screen comes
 * back, which fetches the coupon list and swaps it into the adapter. Tapping the get button sends
 * the typed code through ListRequestTicket, and a successful redeem calls ListRequest again so the
 * new coupon appears. Both requests read the reply's status through PublicStatusJson and show a
 * toast for statuses 0, 2 and 错误.
 */
package com.VelveVia.yc.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.mine.ParkingTicketAdapter;
import com.VelveVia.yc.entity.ParkingTicketEntity;
import com.VelveVia.yc.json.ParkingTicketJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.widget.ClearEditText;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车券Activity
 * 
 */
public class ParkingTicketActivity extends BaseActivity {

	@ViewInject(R.id.red_wallet_back)
	LinearLayout red_wallet_back;
	@ViewInject(R.id.parking_ticket_list)
	ListView parking_ticket_list;
	@ViewInject(R.id.red_walled_layout)
	FrameLayout red_walled_layout;
	// 红包停车券总量
	@ViewInject(R.id.red_wallet_money_text)
	TextView red_wallet_money_text;
	List<ParkingTicketEntity> parkingTicketEntities;
	ParkingTicketAdapter parkingTicketAdapter;
	String count;
	String feecount;
	/** 停车码输入编辑框 */
	@ViewInject(R.id.parking_ticket_edittext)
	ClearEditText parking_ticket_edittext;
	/** 停车码输入获取停车券Button */
	@ViewInject(R.id.parking_ticket_get)
	Button parking_ticket_get;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_ticket);
		ViewUtils.inject(this);
		setView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.parking_ticket, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void setView() {
		// The adapter starts with an empty list so the screen can draw before the first reply
		// arrives. ListRequest later replaces the contents through setCountList.
		parkingTicketEntities = new ArrayList<ParkingTicketEntity>();
		parkingTicketAdapter = new ParkingTicketAdapter(this,
				parkingTicketEntities);
		parking_ticket_list.setAdapter(parkingTicketAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Loading here rather than in onCreate refreshes the list each time the user returns to
		// this screen, including the first time it is shown.
		ListRequest();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	@OnClick({ R.id.red_wallet_back, R.id.parking_ticket_get })
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.red_wallet_back:
			finishActivity();
			break;
		case R.id.parking_ticket_get:
			// The keyboard is hidden before the length check, so it closes whether or not a
			// request is sent.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(parking_ticket_edittext.getWindowToken(), 0);
			// Only an empty field is rejected. Any non-empty text, even spaces alone, is sent
			// exactly as typed.
			if (parking_ticket_edittext.length() >= 1) {
				startProgressDialog();
				ListRequestTicket(parking_ticket_edittext.getText().toString());
			} else {
				showShortToast("\u8bf7\u8f93\u5165\u505c\u8f66\u7801");
			}
			break;
		}
	}

	/**
	 * 获取停车券服务器详情
	 */
	public void ListRequest() {
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "GiftAlanceDetail");
		params.put("userid", etcpsqUser.selectKey());
		HttpUtil.get("http://api.example/ETCPAPP/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						// Status is checked in two separate chains: 0 or 1, then 2 or 错误. A reply
						// matches at most one value, and any other status leaves the screen
						// unchanged.
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							showShortToast("\u8bbf\u95ee\u670d\u52a1\u5668\u9519\u8bef");
							stopProgressDialog();
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							// The parsed list replaces the field and is handed to the adapter,
							// which then redraws the rows.
							parkingTicketEntities = ParkingTicketJson
									.ParkingTicket(content);
							parkingTicketAdapter.setCountList(parkingTicketEntities);
							parkingTicketAdapter.notifyDataSetChanged();
							stopProgressDialog();
						}
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("2")) {
							showShortToast("\u6ca1\u6709\u505c\u8f66\u5238\u8bb0\u5f55");
							stopProgressDialog();
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("错误")) {
							showShortToast("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u9519\u8bef");
							stopProgressDialog();
						}
					}

					@Override
					public void onFailure(Throwable e) {
						// A network failure or timeout only informs the user; the list keeps its
						// previous contents.
						showShortToast("\u8bbf\u95ee\u670d\u52a1\u5668\u5931\u8d25/\u8d85\u65f6");
						stopProgressDialog();
					}

					@Override
					public void onFinish() {

					}

				});
	}

	/**
	 * 获取停车券请求
	 */
	public void ListRequestTicket(String code) {
		// The code is sent exactly as entered, together with the user key, under connector
		// GetCoupon.
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "GetCoupon");
		params.put("userid", etcpsqUser.selectKey());
		params.put("code", code);
		HttpUtil.get("http://api.example/ETCPAPP/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							showShortToast("\u8bbf\u95ee\u670d\u52a1\u5668\u9519\u8bef");
							stopProgressDialog();
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							showShortToast("\u6210\u529f\u83b7\u53d6\u505c\u8f66\u5238");
							// A successful redeem triggers a new ListRequest so the list includes
							// the new coupon; that call opens its own progress dialog.
							ListRequest();
							stopProgressDialog();
						}
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("2")) {
							showShortToast("\u65e0\u6548\u7684\u505c\u8f66\u7801");
							stopProgressDialog();
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("错误")) {
							showShortToast("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u9519\u8bef");
							stopProgressDialog();
						}
					}

					@Override
					public void onFailure(Throwable e) {
						showShortToast("\u8bbf\u95ee\u670d\u52a1\u5668\u5931\u8d25/\u8d85\u65f6");
						stopProgressDialog();
					}

					@Override
					public void onFinish() {

					}

				});
	}
}
