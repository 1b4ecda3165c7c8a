/*
 * Shows the user's bound credit card and reloads it from the server every time the activity
 * resumes. requestMyCreditCardList checks the network, shows the loading dialog and posts the user
 * id. updateCreditCardList then parses the reply, refills a list that holds at most one card, and
 * sets the adapter. The add-card row is shown when no card comes back and hidden when one does. It
 * opens AddCreditCardActivity, and returning from there resumes this screen and triggers a fresh
 * load.
 */
package com.VelveVia.yc.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.CreditCardAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.CreditCardEntity;
import com.VelveVia.yc.entity.UnbindObserver;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用卡列表界面
 *
 */
public class MyCreditCardListActivity extends BaseTitleBarActivity implements UnbindObserver, AdapterView.OnItemClickListener, View.OnClickListener{

	private static final String TAG = "MyCreditCardListActivity";
	
	/**
	 * Replies are treated as successful only when their "code" equals this value.
	 */
	private static final int SUCCESS_CODE = 0;
	
	private CreditCardAdapter mMyCreditCardListAdapter = null;
	private ListView mMyCreditCardList;
	/**
	 * Backing list for the adapter; it is created in setView and refilled on each successful
	 * reply.
	 */
	private List<CreditCardEntity> mCreditCardEntityList = null;
	
	private LinearLayout mBackLL;
	
    private LinearLayout mAddCreditCardLL;
    
	private Dialog mCustomProgressDialog = null;
    
	private void setView()
	{
		mMyCreditCardList = (ListView)findViewById(R.id.my_credit_card_list);
		mCreditCardEntityList = new ArrayList<CreditCardEntity>();
		// This activity is passed as the third constructor argument; it implements UnbindObserver,
		// whose unbindNotify is defined below.
		mMyCreditCardListAdapter = new CreditCardAdapter(this, mCreditCardEntityList, this);
		mMyCreditCardList.setAdapter(mMyCreditCardListAdapter);
		mMyCreditCardListAdapter.notifyDataSetChanged();
		mMyCreditCardList.setOnItemClickListener(this);
		
		// Created once and reused by every refresh; it cannot be cancelled, so it stays up until a
		// callback dismisses it.
		mCustomProgressDialog = DialogUtils.createLoadingDialogWithTitle(this,
				this.getResources().getString(R.string.updatinging_creditcard_list_text));
		mCustomProgressDialog.setTitle(R.string.updatinging_creditcard_list_text);
		mCustomProgressDialog.setCanceledOnTouchOutside(false);
		mCustomProgressDialog.setCancelable(false);
		
		mBackLL = (LinearLayout) findViewById(R.id.credit_card_info_back);
		mBackLL.setOnClickListener(this);
		
		mAddCreditCardLL = (LinearLayout)findViewById(R.id.add_crdit_card_ll);
		mAddCreditCardLL.setOnClickListener(this);
	}
	
	private void requestMyCreditCardList()
	{
		// When offline, the method returns without showing the dialog, and the list keeps what it
		// last displayed.
		if (!CheckNetwork.isNetworkAvailable())
		{
			//没有网络
			ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
			return;
		}
		
		mCustomProgressDialog.show();

		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// The user id is sent only when non-empty; otherwise the map goes out empty.
		if (!TextUtils.isEmpty(UserManager.getUserId())) {
			map.put("userid", UserManager.getUserId());
		}
		
		ETCPHttpUtils.request(this, UrlConfig.CREDIT_CARD_LIST, map, new RequestCallback(){

			@Override
			public void onSuccess(String response) {
				try {
					mCustomProgressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				updateCreditCardList(response);
			}

			@Override
			public void onFailure(int statusCode, Object responseBody, Throwable error) {
				try {
					mCustomProgressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ToastUtil.showError(getString(R.string.fail_to_update_creditcard_list_info_text) +
						getString(R.string.error_code_format, statusCode));
			}
        });
    }
	
	/**
	 * An empty response is ignored, and so is JSON that fails to parse, leaving the list and the
	 * add-card row as they were.
	 */
	private void updateCreditCardList(String response)
	{
		if (!TextUtils.isEmpty(response))
		{
			try {
				JSONObject jsonObject = new JSONObject(response);
				int code  = jsonObject.optInt("code");
				// getString throws when "message" is absent, so a reply without it lands in the
				// catch below and the list is not updated, even when the code means success.
				String message = jsonObject.getString("message");
				if (code == SUCCESS_CODE)
				{
					JSONObject dataObject = jsonObject.optJSONObject("Data");
					// A missing "Data" object is replaced by an empty one, so the three fields
					// read below become empty strings.
					if (dataObject == null) dataObject = new JSONObject();
					String bank = dataObject.optString("bank");
					String cardNo = dataObject.optString("carNo");
					String bankName = dataObject.optString("bankName");
					
					
					
					if (mCreditCardEntityList == null) {
						mCreditCardEntityList = new ArrayList<CreditCardEntity>();
					}
					
					// Cleared first, so the list holds at most the one card from this response.
					mCreditCardEntityList.clear();
					// A card is added only when a card number is present; for example
					// {"code":0,"message":"","Data":{}} leaves the list empty.
					if (!TextUtils.isEmpty(cardNo)) {
						CreditCardEntity creditCardEntityValue = new CreditCardEntity();
						creditCardEntityValue.mBank = bank;
						creditCardEntityValue.mCardNo = cardNo;
						creditCardEntityValue.mBankName = bankName;
						mCreditCardEntityList.add(creditCardEntityValue);
					}

					// A new adapter is built around the same list whenever a card exists, and the
					// add row is hidden, since the user can bind only one card here.
					if (mCreditCardEntityList.size() > 0)
					{
						mAddCreditCardLL.setVisibility(View.GONE);
						mMyCreditCardListAdapter = new CreditCardAdapter(this, mCreditCardEntityList, this);
						mMyCreditCardList.setAdapter(mMyCreditCardListAdapter);
						mMyCreditCardListAdapter.notifyDataSetChanged();
					}
					else
					{
						// With no card, the adapter is refreshed so the cleared list shows empty,
						// and the add row appears.
						mMyCreditCardListAdapter.notifyDataSetChanged();
						ToastUtil.showErrorRes(R.string.no_creditcard_to_be_binded_info_text);
						mAddCreditCardLL.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					if (!TextUtils.isEmpty(message)) {
						ToastUtil.showError(message);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_my_credit_card_list);
		
		String tabTitle = this.getResources().getString(R.string.my_credit_card_list_title_text);
		if (!TextUtils.isEmpty(tabTitle))
		{
			this.setTabTitle(tabTitle);
		}
		
		setView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume also picks up a card added in AddCreditCardActivity once the
		// user comes back.
		requestMyCreditCardList();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void unbindNotify(int code) {
		if (code == SUCCESS_CODE)
		{
			mAddCreditCardLL.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.credit_card_info_back:
				finish();
				break;
				
			case R.id.add_crdit_card_ll:
				startActivity(new Intent(this, AddCreditCardActivity.class));
				break;
		}
	}
}
