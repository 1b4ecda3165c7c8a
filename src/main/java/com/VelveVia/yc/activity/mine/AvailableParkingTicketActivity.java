/*
 * Lists the tickets the server reports as available for the current user and opens the parking
 * payment screen for the one tapped. setView binds an initially empty list to the adapter. Each
 * onResume fetches the tickets again through ListRequest, which on success replaces the list and
 * hands it to the adapter. onItemClick reads the tapped entry from that same list and passes its
 * fields on in a Bundle.
 */
package com.VelveVia.yc.activity.mine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.pay.PayParkingActivity;
import com.VelveVia.yc.adapter.mine.ParkingTicketAdapter;
import com.VelveVia.yc.entity.ParkingTicketEntity;
import com.VelveVia.yc.json.ParkingTicketJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's available parking tickets.
 */
public class AvailableParkingTicketActivity extends BaseActivity
		implements AdapterView.OnItemClickListener {
	@ViewInject(R.id.parking_ticket_list)
	ListView parking_ticket_list;

	@ViewInject(R.id.red_wallet_money_text)
	TextView red_wallet_money_text;

	@ViewInject(R.id.red_wallet_back)
	LinearLayout red_wallet_back;

	@ViewInject(R.id.red_walled_layout)
	FrameLayout red_walled_layout;
	/**
	 * Backing list shared by the adapter and onItemClick. It starts empty and is replaced by each
	 * successful load, so a row position in the ListView indexes its current contents.
	 */
	List<ParkingTicketEntity> parkingTicketEntities;
	ParkingTicketAdapter parkingTicketAdapter;

	String count;
	String feecount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_available_parking_ticket);
		// Injection must run after setContentView, which creates the views, and before setView,
		// which uses the injected parking_ticket_list.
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

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}



	@Override
	protected void setView() {
		parkingTicketEntities=new ArrayList<ParkingTicketEntity>();
		// Until the first successful load the adapter holds this empty list, so no rows can be
		// tapped yet.
		parkingTicketAdapter=new ParkingTicketAdapter(this, parkingTicketEntities);
		parking_ticket_list.setAdapter(parkingTicketAdapter);
		parking_ticket_list.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Loading here rather than in onCreate fetches the list again each time the screen returns
		// to the front, such as after coming back from the payment screen.
		ListRequest();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	@OnClick({ R.id.red_wallet_back, R.id.parking_ticket_list })
	protected void setClick(View v) {
		// Taps on list rows arrive through onItemClick instead, so only the back view does
		// anything here.
		switch (v.getId()) {
		case R.id.red_wallet_back:
			finishActivity();
			break;
		default:
			break;
		}
	}



	public void ListRequest() {
		startProgressDialog();
		// A fresh request goes into the inherited params field with the interface name, the
		// current user's key and the "available" filter.
		params = new RequestParams();
		params.put("connector", "GiftAlanceDetail");
		params.put("userid", etcpsqUser.selectKey());
		params.put("payment", "available");

		HttpUtil.get("http://api.parking.example/app/CommonInterface.ashx?",
				params, new AsyncHttpResponseHandler() {
					@Override
					public void onFinish() {
					}

					@SuppressWarnings("unchecked")
					@Override
					public void onSuccess(String content) {
						// The status is parsed from the response again for each comparison. Each
						// matching branch either shows a message or loads the list, and then
						// closes the progress dialog opened at the start.
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							showShortToast("\u8bbf\u95ee\u670d\u52a1\u5668\u9519\u8bef");
							stopProgressDialog();
						} else {
							if (PublicStatusJson.JudgeStatus(content)
									.get("status").equals("1")) {

								// The parsed list replaces the field and is also given to the
								// adapter, so the rows shown and the entries read in onItemClick
								// stay the same.
								parkingTicketEntities=ParkingTicketJson.ParkingTicket(content);
								parkingTicketAdapter.setCountList(parkingTicketEntities);
								parkingTicketAdapter.notifyDataSetChanged();
								stopProgressDialog();
							}
							// This check still runs after status "1" has been handled, but it
							// cannot match that status.
							if (PublicStatusJson.JudgeStatus(content)
									.get("status").equals("2")) {
								showShortToast("\u6ca1\u6709\u505c\u8f66\u5238\u8bb0\u5f55");
								stopProgressDialog();
							} else if (PublicStatusJson.JudgeStatus(content)
									.get("status").equals("\u9519\u8bef")) {
								showShortToast("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u9519\u8bef");
								stopProgressDialog();
							}
						}
					}

					@Override
					public void onFailure(Throwable e) {
						// On a network failure or timeout the previous list stays in place.
						showShortToast("\u8bbf\u95ee\u670d\u52a1\u5668\u5931\u8d25/\u8d85\u65f6");
						stopProgressDialog();
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle;
		switch (parent.getId()) {

		case R.id.parking_ticket_list:
			bundle = new Bundle();
			// For example, tapping the third row (position 2) sends that entry's code, type and
			// value under the keys "code", "coupon_type" and "coupon_value".
			bundle.putString("code", parkingTicketEntities.get(position).code);
			bundle.putString("coupon_type",
					parkingTicketEntities.get(position).type);
			bundle.putString("coupon_value",
					parkingTicketEntities.get(position).value);
			openActivity(PayParkingActivity.class, bundle);
			break;
		default:
			break;
		}

	}
}
