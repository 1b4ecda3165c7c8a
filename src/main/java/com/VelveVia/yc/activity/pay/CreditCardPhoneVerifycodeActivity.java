/*
 * Binds a credit card by SMS verification, using card details that arrive as intent extras and a
 * phone number the user types. onCreate builds the views and copies the extras into fields. The
 * send button calls getCreditCardCodeRequest, which checks the phone number, starts a 30-second
 * countdown on the button and posts the card details; a successful reply stores the order number
 * in mOrderNo. The bind button calls completeBindCardRequest, which sends the typed code with
 * mOrderNo. mOrderNo stays empty until a code request has succeeded, so the code request has to
 * come first.
 */
package com.VelveVia.yc.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.utils.VerificationUtil;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 手机验证码界面
 */
public class CreditCardPhoneVerifycodeActivity extends BaseTitleBarActivity implements View.OnClickListener{

	private static final String TAG = "CreditCardPersonalInfo";
	
	/**
	 * A reply whose "code" field equals this value counts as success; any other value shows the
	 * server's message instead.
	 */
	private static final int SUCCESS_CODE = 0;
	
	private LinearLayout mCreditCardInfoBack;
	
	private EditText mPhoneEditText = null;
	private EditText mVerifyCodeEditText = null;
	private Button mSendVerifyCodeButton = null;
	private Button mCompleteBindButton = null;
	
	/**
	 * The card fields below are filled once by getExtra and sent unchanged with every code
	 * request.
	 */
	private String mCardStr = "";
	private String mExpireStr = "";
	private String mCVV2Str = "";
	private String mNameStr = "";
	private String mIDCardStr = "";
	private String mPhoneStr = "";
	private String mVerifyCodeStr = "";
	/**
	 * Set from the "data" field of a successful code reply and sent as "OrderNo" when binding;
	 * each new successful code request overwrites it.
	 */
	private String mOrderNo = "";
	
	/**
	 * A new timer is made on each send and kept here so onDestroy can cancel the latest one.
	 */
	private VerifyCodeTimer mGetVerifyCodeTimer = null;
	
	/**
	 * Reassigned before each request, so a callback dismisses whichever dialog the field holds
	 * when the reply arrives.
	 */
	private Dialog mCustomProgressDialog = null;
	
	
	private void setViews() {
		mCustomProgressDialog = DialogUtils.createLoadingDialogWithTitle(this,
				this.getResources().getString(R.string.updatinging_creditcard_list_text));
		mCustomProgressDialog.setCanceledOnTouchOutside(false);
		mCustomProgressDialog.setCancelable(false);
		
		mCreditCardInfoBack = (LinearLayout) findViewById(R.id.credit_card_info_back);
		mCreditCardInfoBack.setOnClickListener(this);
		
		mPhoneEditText = (EditText)findViewById(R.id.phone_edittext);
		mPhoneEditText.addTextChangedListener(
				new TextWatcher() {
	    			@Override
	    			public void onTextChanged(CharSequence s, int start, int before, int count) {
	    			}
	    			
	    			@Override
	    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    			}
	    			
	    			@Override
	    			public void afterTextChanged(Editable s) {
	    			}
		});
		
		mVerifyCodeEditText = (EditText)findViewById(R.id.verify_code_edittext);
		mVerifyCodeEditText.addTextChangedListener(
				new TextWatcher() {
	    			@Override
	    			public void onTextChanged(CharSequence s, int start, int before, int count) {
	    			}
	    			
	    			@Override
	    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    			}
	    			
	    			@Override
	    			public void afterTextChanged(Editable s) {
	    			}
		});
		mSendVerifyCodeButton = (Button)findViewById(R.id.btn_send_verify);
		mSendVerifyCodeButton.setOnClickListener(this);
		mCompleteBindButton = (Button)findViewById(R.id.complete_bind_button);
		mCompleteBindButton.setOnClickListener(this);

	}

	private void switchToCreaditCardListActivity()
	{
		Intent intent = new Intent();
		intent.setClass(this, MyCreditCardListActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * Rejects an empty code or one shorter than 4 characters with the same toast; for example
	 * "123" stops here and "1234" goes on to the request.
	 */
	public void completeBindCardRequest()
	{
		mVerifyCodeStr = mVerifyCodeEditText.getText().toString();
		if (TextUtils.isEmpty(mVerifyCodeStr))
		{
			ToastUtil.showErrorRes(R.string.input_verifycode_info_text);
			return;
		}
		
		if (mVerifyCodeStr.length() < 4)
		{
			ToastUtil.showErrorRes(R.string.input_verifycode_info_text);
			return;
		}
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("yzm", mVerifyCodeStr);
		map.put("OrderNo", mOrderNo);
		
		try {
			// The loading dialog cannot be dismissed by the user, so only the success or failure
			// callback closes it.
			mCustomProgressDialog = DialogUtils.createLoadingDialogWithTitle(this, this.getResources().getString(R.string.binding_creditcard_text));
			mCustomProgressDialog.setCanceledOnTouchOutside(false);
			mCustomProgressDialog.setCancelable(false);
			mCustomProgressDialog.show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		ETCPHttpUtils.submitRequest(this, UrlConfig.BIND_CREDIT_CARD,map, new RequestCallback(){

			@Override
			public void onSuccess(String response) {
				try {
					mCustomProgressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					JSONObject responseObject = new JSONObject(response);
					// getInt throws if "code" is missing or not numeric; the catch below swallows
					// that, so no toast appears even though the dialog is already closed.
					int code = responseObject.getInt("code");
	    			String message = responseObject.optString("message");
	    			if (code == SUCCESS_CODE)
	    			{
	    				ToastUtil.showSuccessRes(R.string.card_succeed_binded_info_text);
	    				UserManager.enabled = true;
	    				// On success the list screen is opened and this activity finishes, so the
	    				// back stack does not return to the verification step.
	    				switchToCreaditCardListActivity();
	    			}
	    			else
	    			{
	    				if (!TextUtils.isEmpty(message)) {
	    					ToastUtil.showError(message);
	    				}
	    			}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onFailure(int statusCode, Object responseBody, Throwable error) {
				try {
					mCustomProgressDialog.dismiss();
					// The message is the failure text followed by the HTTP status formatted
					// through error_code_format.
					ToastUtil.showError(getString(R.string.fail_to_bind_text)
							+ getString(R.string.error_code_format, statusCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d(TAG,"sonFailure");
			}
        });
		
	}
	
	/**
	 * Inner class, so its callbacks can reach mSendVerifyCodeButton directly; it disables the
	 * button while counting and restores it at the end.
	 */
	class VerifyCodeTimer extends CountDownTimer
	{
		public VerifyCodeTimer(long millisInFuture, long countDownInterval) 
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() 
		{
			// Makes the button usable again and puts back the original label once the full
			// interval has passed.
			mSendVerifyCodeButton.setFocusableInTouchMode(true);
			mSendVerifyCodeButton.setClickable(true);
			mSendVerifyCodeButton.setText(R.string.get_verify_code);
		}

		@Override
		public void onTick(long millisUntilFinished) 
		{
			// Disabled again on every tick, so the button stays locked for the whole countdown.
			mSendVerifyCodeButton.setFocusableInTouchMode(false);
			mSendVerifyCodeButton.setClickable(false);
    		String countDownString = String.format(getResources().getString(R.string.verify_code_countdown_text), 
    				(millisUntilFinished / 1000));
    		mSendVerifyCodeButton.setText(countDownString);
		}
	}
	
	public void getCreditCardCodeRequest()
	{
		// When offline, the method returns before reading the phone or starting the timer.
		if (!CheckNetwork.isNetworkAvailable())
		{
			//没有网络
			ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
			return;
		}
		mPhoneStr = mPhoneEditText.getText().toString();
		if (TextUtils.isEmpty(mPhoneStr))
		{
			ToastUtil.showErrorRes(R.string.input_phone_info_text);
			return;
		}
		
		// A number shorter than 11 characters fails here without calling isMobileNumber; longer
		// input must still pass that check.
		if (mPhoneStr.length() < 11 || !VerificationUtil.isMobileNumber(mPhoneStr))
		{
			ToastUtil.showErrorRes(R.string.input_phone_info_text);
			return;
		}
		
		// 30 * 1000 gives 30,000 ms with a tick every 1,000 ms; the countdown starts before the
		// request is sent, so the button locks whatever the reply turns out to be.
		mGetVerifyCodeTimer = new VerifyCodeTimer(30 * 1000, 1000);
        //开始计时器
		mGetVerifyCodeTimer.start();
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("cardno", mCardStr);
		map.put("mobile", mPhoneStr);
		map.put("cvv", mCVV2Str);
		map.put("expire", mExpireStr);
		map.put("idcard", mIDCardStr);
		map.put("name", mNameStr);
		// The user id is added only when one is present; otherwise the request carries just the
		// card and phone fields.
		if (!TextUtils.isEmpty(UserManager.getUserId())) {
			map.put("userid", UserManager.getUserId());
		}
		
		try {
			mCustomProgressDialog = DialogUtils.createLoadingDialogWithTitle(this, this.getResources().getString(R.string.getting_verify_code_text));
			mCustomProgressDialog.setCanceledOnTouchOutside(false);
			mCustomProgressDialog.setCancelable(false);
			mCustomProgressDialog.show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		ETCPHttpUtils.request(this, UrlConfig.CREDIT_CARD_VERIFY_CODE, map, new RequestCallback(){

			@Override
			public void onSuccess(String response) {
				try {
					mCustomProgressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					JSONObject responseObject = new JSONObject(response);
					int code = responseObject.getInt("code");
	    			String message = responseObject.optString("message");
	    			if (code == SUCCESS_CODE)
	    			{
	    				ToastUtil.showSuccessRes(R.string.verifycode_already_sent_info_text);
	    				// optString returns an empty string when "data" is absent, so mOrderNo can
	    				// be empty even after a success reply.
	    				mOrderNo = responseObject.optString("data");
	    			}
	    			else
	    			{
	    				if (!TextUtils.isEmpty(message)) {
	    					ToastUtil.showError(message);
	    				}
	    			}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onFailure(int statusCode, Object responseBody, Throwable error) {
				try {
					mCustomProgressDialog.dismiss();
					ToastUtil.showError(getString(R.string.verifycode_fail_sent_info_text)
							+ getString(R.string.error_code_format, statusCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        });
	}
	
	/**
	 * Without extras the fields keep their empty defaults; with extras, Bundle.getString returns
	 * null for any key that is missing.
	 */
	public void getExtra()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			mCardStr = bundle.getString("card");
			mExpireStr = bundle.getString("expire");
			mCVV2Str = bundle.getString("cvv2");
			mNameStr = bundle.getString("name");
			mIDCardStr = bundle.getString("idcard");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_credit_card_card_phone_verifycodel_info);
		String tabTitle = this.getResources().getString(R.string.verify_code_title_text);
		if (!TextUtils.isEmpty(tabTitle))
		{
			this.setTabTitle(tabTitle);
		}
		setViews();
		getExtra();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks and the finish callback from updating the button after
		// the activity is gone.
		if (mGetVerifyCodeTimer != null) {
			mGetVerifyCodeTimer.cancel();
			mGetVerifyCodeTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.credit_card_info_back:
				this.finish();
				break;
			case R.id.complete_bind_button:
				completeBindCardRequest();
				break;
			case R.id.btn_send_verify:
				getCreditCardCodeRequest();
				break;
		}
	}

}
