/*
 * Collects a feedback category and a message from the user and posts them to the feedback
 * endpoint. onCreate reads the optional "req_from" extra, binds the views, then registListener may
 * preselect a category from that extra, keeps a live character counter and checks the input on
 * submit. submiteData sends the user id, the category code from getSelectItem and the URL-encoded
 * message. On a zero result code the screen finishes with RESULT_OK.
 */
package com.VelveVia.yc.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.view.CustomEditText;
import com.VelveVia.yc.view.FlowRadioGroup;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import java.net.URLEncoder;
import java.util.LinkedHashMap;

public class OnlineFeedbackActivity extends BaseTitleBarActivity
{

	/**
	 * The checked button here is the only source of the "type" code sent to the server.
	 */
	private FlowRadioGroup mFRGroup;
	private Button mBtnSubmite;
	private CustomEditText mEditMsg;
	private TextView mTvNumber;
	private Context mContext;
	/**
	 * Null or empty when the extra is absent; only "h5_feedback" and "h5_feedback_jifen" change
	 * the initial selection.
	 */
	private String mFrom;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_online_feedback_layout);
		setTabTitle(getString(R.string.suggest_feedback));
		if(getIntent() != null){
			mFrom = getIntent().getStringExtra("req_from");
		}
		initView();
		registListener();
		ETCPClickUtil.logEvent(mContext,"online_enter");
	}

	private void initView(){
		mFRGroup = (FlowRadioGroup) findViewById(R.id.online_feedback_radio_group);
		mBtnSubmite = (Button) findViewById(R.id.online_feedback_btn_submite);
		mEditMsg = (CustomEditText) findViewById(R.id.online_feedback_et_message);
		mTvNumber = (TextView) findViewById(R.id.online_feedback_tv_number);
	}
	
	private void registListener(){
		// Preselects a category for the two known sources; any other value leaves the group as the
		// layout defines it.
		if(!TextUtils.isEmpty(mFrom)) {
			if (mFrom.equals("h5_feedback")) {
				mFRGroup.check(R.id.radio_btn_008);
			}else if(mFrom.equals("h5_feedback_jifen")){
				mFRGroup.check(R.id.radio_btn_007);
			}
		}
		mEditMsg.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows the current length against the fixed 300, e.g. 42 characters gives
				// "42/300".
				mTvNumber.setText(String.format("%d/%s", s.length(),"300"));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		mBtnSubmite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String item = getSelectItem();
				String msg = mEditMsg.getText().toString().trim();
				// The category is checked before the message; the message is trimmed, so input of
				// only spaces counts as empty.
				if (item.isEmpty()) {
					ToastUtil.showError(getString(R.string.online_feedback_error_msg_no_select_item));
					return;
				}
				if (msg.isEmpty()) {
					ToastUtil.showError(getString(R.string.online_feedback_error_msg_no_input_msg));
					return;
				}
				ETCPClickUtil.logEvent(getApplicationContext(),"set_online_feedback_submit");
				submiteData();
			}
		});
	}

	/**
	 * Maps radio_btn_001 through radio_btn_008 to the codes "7" through "14"; no selection or any
	 * other id yields "", which the submit handler rejects.
	 */
	private String getSelectItem(){
		String str = "";
		switch (mFRGroup.getCheckedRadioButtonId()){
			case R.id.radio_btn_001:
				str = "7";
				break;
			case R.id.radio_btn_002:
				str = "8";
				break;
			case R.id.radio_btn_003:
				str = "9";
				break;
			case R.id.radio_btn_004:
				str = "10";
				break;
			case R.id.radio_btn_005:
				str = "11";
				break;
			case R.id.radio_btn_006:
				str = "12";
				break;
			case R.id.radio_btn_007:
				str = "13";
				break;
			case R.id.radio_btn_008:
				str = "14";
				break;
		}
		return str;
	}
	
	private void submiteData(){
		// Returns before showProgress so no spinner is left open when offline.
		if(!CheckNetwork.isNetworkAvailable()){
			ToastUtil.showErrorRes(R.string.net_error);
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("userId", UserManager.getUserId());
		params.put("type", getSelectItem());
		String value ;
		try {
			// URL-encodes as UTF-8, e.g. "a b" becomes "a+b"; if encoding throws, the trimmed raw
			// text is sent instead.
			value = URLEncoder.encode(mEditMsg.getText().toString().trim(), "UTF-8");
		} catch (Exception e) {
			value = mEditMsg.getText().toString().trim();
		}
		params.put("content", value);
		showProgress();
		ETCPHttpUtils.postRequest(this, UrlConfig.ONLINE_FEEDBACK, params, new RequestCallback()
		{
			@Override
			public void onSuccess(String resultStr)
			{
				try
				{
					// Dismissed first inside the try, so the spinner closes even when parsing the
					// reply fails.
					dismissProgress();
					JSONObject json = JSON.parseObject(resultStr);
					// Code 0 shows the server message, returns RESULT_OK to the caller and closes;
					// any other code shows the message and keeps the form open.
					if(json.getIntValue("code") == 0){
						ToastUtil.showSuccess(json.getString("message"));
						setResult(Activity.RESULT_OK);
						finish();
					}else{
						ToastUtil.showError(json.getString("message"));
					}
				} catch (Exception e)
				{
					ToastUtil.showErrorRes(R.string.submite_error);
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int errorNo, Object strMsg, Throwable t)
			{
				// Shows the generic error text followed by the numeric error code.
				dismissProgress();
				ToastUtil.showError(getString(R.string.submite_error)
						+ getString(R.string.error_code_format, errorNo));
			}
		});
	}
}
