/*
 * Shows a parking card number passed in by the launching intent and, when the confirm button is
 * tapped, sends a request to bind that card to the current user. onCreate reads the card number
 * into cardID before initView and registeListener use it. The request sends the user id, the card
 * number and a fixed card type. A response code of zero counts as success and returns to the card
 * list screen; any other code, or a failed request, shows an error toast.
 */
package com.VelveVia.yc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class BindingParkingCardActivity extends BaseTitleBarActivity {
	/**
	 * Filled from the "pid" intent extra in onCreate; both the label and the click handler read
	 * it.
	 */
	String cardID;
	private Button mBtnOk;
	
	/**
	 * Card type value sent with every bind request from this screen.
	 */
	public static final String PARK_CARD_TYPE_ETCP = "0";
	public static final String PARK_CARD_TYPE_YIKATONG = "1";

	private void initView() {
		mBtnOk = (Button)findViewById(R.id.binding_onecard_btn);
		TextView  textCard = (TextView)findViewById(R.id.text_card_num);
		textCard.setText(getString(R.string.card_num)+cardID);
	}

	private void registeListener() {
		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toSubmite(cardID);
			}
		});
	}

	private void toSubmite(String id) { 
		// Checked before showProgress, so no spinner is left open when offline.
		if (!CheckNetwork.isConnected()) {
			ToastUtil.showErrorRes(R.string.net_error);
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("userId",UserManager.getUserId());
		params.put("cardNumber", id);
		params.put("type", PARK_CARD_TYPE_ETCP);
		showProgress();
		ETCPHttpUtils.request(this, UrlConfig.BIND_PARKING_CARD, params, new RequestCallback() {

			@Override
			public void onSuccess(String content) {
				dismissProgress();
				BaseEntity entity = new Gson().fromJson(content,new TypeToken<BaseEntity>() {}.getType());
				// Any nonzero code is a rejection from the server, and its message is shown
				// unchanged.
				if(entity.getCode()!=0){
					ToastUtil.showWithIcon(entity.getMessage(),R.drawable.toast_error_icon);
					return;
				}else {
					Intent intent = new Intent(BindingParkingCardActivity.this,
							MyParkingCardActivity.class);
					// CLEAR_TOP removes the activities above an existing MyParkingCardActivity, so
					// the user returns to that list instead of opening another copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					BindingParkingCardActivity.this.finish();
					ToastUtil.showImage(R.drawable.binding_success);
				}
				
			}

			@Override
			public void onFailure(final int statusInt, Object response, Throwable error) {
				dismissProgress();
				// Shows the generic bind error text followed by the HTTP status, formatted through
				// error_code_format.
				ToastUtil.showWithIcon(
						getString(R.string.binding_onecard_submite_error_message) + getString(R.string.error_code_format, statusInt),
						R.drawable.toast_error_icon);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_parking_card);
		setTabTitle(getString(R.string.bind_parkcard));
		// Must come before initView, which builds the card label from cardID.
		cardID = getIntent().getStringExtra("pid");
		initView();
		registeListener();
		loadDataAndShowUI();
	}

	private void loadDataAndShowUI() {
		
	}

}
