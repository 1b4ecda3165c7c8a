/*
 * Lets the user ask for a refund from the wallet balance, with the amount and one of five preset
 * reasons. Each time the screen resumes, getOverRequest fetches the balance into money and shows
 * it. A text watcher keeps the amount entry a plain decimal with at most two fractional digits.
 * The confirm button checks the balance and the amount in a fixed order, and then setRefundRequest
 * sends the amount with refund_reason_str. The isClick flag stops a second request while one is in
 * flight, and a successful refund closes the screen.
 */
package com.VelveVia.yc.activity.mine.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/** 退款界面
 *
 */
public class RefundActivity extends BaseActivity {
	
	//控件类
	@ViewInject(R.id.refund_back) //返回
	LinearLayout refund_back;
	@ViewInject(R.id.refund_money) //钱包余额
	TextView refund_money;
	@ViewInject(R.id.enter_refund_money) //输入退款金额
	EditText enter_refund_money;
	@ViewInject(R.id.refund_reason_01)  //退款原因
	LinearLayout refund_reason_01;
	@ViewInject(R.id.refund_reason_02)
	LinearLayout refund_reason_02;
	@ViewInject(R.id.refund_reason_03)
	LinearLayout refund_reason_03;
	@ViewInject(R.id.refund_reason_04)
	LinearLayout refund_reason_04;
	@ViewInject(R.id.refund_reason_05)
	LinearLayout refund_reason_05;
	@ViewInject(R.id.refund_reason_image_01)
	ImageView refund_reason_image_01;
	@ViewInject(R.id.refund_reason_image_02)
	ImageView refund_reason_image_02;
	@ViewInject(R.id.refund_reason_image_03)
	ImageView refund_reason_image_03;
	@ViewInject(R.id.refund_reason_image_04)
	ImageView refund_reason_image_04;
	@ViewInject(R.id.refund_reason_image_05)
	ImageView refund_reason_image_05;
	@ViewInject(R.id.determine_refunds)
	Button determine_refunds;
	
	//数据类
	String refund_reason_str; //退款原因
	/**
	 * The five reason texts are sent to the server exactly as written, so any change here changes
	 * the value the server receives.
	 */
	String refund_reason_str_01 = "我的红包用光了";//原因
	String refund_reason_str_02 = "附近没有可手机支付停车场";//原因
	String refund_reason_str_03 = "去了手机支付停车场,不能支付";//原因
	String refund_reason_str_04 = "我有了其他类似应用";//原因
	String refund_reason_str_05 = "其他";//原因
	/**
	 * Starts empty, so confirming before the balance reply arrives gives the "no balance" toast.
	 */
	String money = ""; //钱包余额
	/**
	 * Cleared just before a refund request is sent and set back in the request's failure handler
	 * and in each of its status branches.
	 */
	Boolean isClick = true; //申请退款，控制连续点击
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);
		ViewUtils.inject(this);
		setView();
	}

	@Override
	protected void setView() {
		// The first reason is the default until another row is tapped.
		refund_reason_str = refund_reason_str_01;//默认第一选中
		//文本框监听器
		enter_refund_money.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Cuts the text to two digits after the point: "12.345" has length 6 and its point
				// at index 2, so 6-1-2 = 3 > 2 and the text becomes subSequence(0, 5) = "12.34".
				if (s.toString().contains(".")) {//判断是否包含“.”，最多保留两位小数

					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						enter_refund_money.setText(s);
						enter_refund_money.setSelection(s.length());
					}
				}
				// Text made only of a point becomes "0." and the cursor is put after it.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					enter_refund_money.setText(s);
					enter_refund_money.setSelection(2);
				}
				// A leading zero may be followed only by a point: "05" becomes "0", while "0.5" is
				// kept. Each setText here runs this watcher again with the new text.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {//第一位是0则只出现小数点
					if (!s.toString().substring(1, 2).equals(".")) {
						enter_refund_money.setText(s.subSequence(0, 1));
						enter_refund_money.setSelection(1);
					}
				}

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		//umeng统计
		MobclickAgent.onResume(this);
		// Runs on every resume, so the balance is fetched again whenever the user comes back to
		// this screen.
		getOverRequest();//获取钱包余额
	}

	@Override
	protected void onPause() {
		super.onPause();
		//umeng统计
		MobclickAgent.onPause(this);
	}
	
	@OnClick({R.id.refund_back,R.id.refund_reason_01,R.id.refund_reason_02,
		R.id.refund_reason_03,R.id.refund_reason_04,R.id.refund_reason_05,
		R.id.determine_refunds})
	@Override
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.refund_back:
			finishActivity();
			break;
		// Each reason row stores its text and sets the "true" icon on its own image and the
		// "false" icon on the other four.
		case R.id.refund_reason_01:
			refund_reason_str = refund_reason_str_01;
			refund_reason_image_01.setImageResource(R.drawable.invoice_addressee_true);
			refund_reason_image_02.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_03.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_04.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_05.setImageResource(R.drawable.invoice_addressee_false);
			break;
		case R.id.refund_reason_02:
			refund_reason_str = refund_reason_str_02;
			refund_reason_image_01.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_02.setImageResource(R.drawable.invoice_addressee_true);
			refund_reason_image_03.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_04.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_05.setImageResource(R.drawable.invoice_addressee_false);
			break;
		case R.id.refund_reason_03:
			refund_reason_str = refund_reason_str_03;
			refund_reason_image_01.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_02.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_03.setImageResource(R.drawable.invoice_addressee_true);
			refund_reason_image_04.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_05.setImageResource(R.drawable.invoice_addressee_false);
			break;
		case R.id.refund_reason_04:
			refund_reason_str = refund_reason_str_04;
			refund_reason_image_01.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_02.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_03.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_04.setImageResource(R.drawable.invoice_addressee_true);
			refund_reason_image_05.setImageResource(R.drawable.invoice_addressee_false);
			break;
		case R.id.refund_reason_05:
			refund_reason_str = refund_reason_str_05;
			refund_reason_image_01.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_02.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_03.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_04.setImageResource(R.drawable.invoice_addressee_false);
			refund_reason_image_05.setImageResource(R.drawable.invoice_addressee_true);
			break;
		case R.id.determine_refunds:
			//判断金额是否够
			if(money.equals("") || money.equals("0") || money.equals("0.0") || money.equals("0.00")){
				showShortToast("当前没有金额");
			}else if(enter_refund_money.getText().toString().equals("")){
				showShortToast("请输入退款金额");
			}else if(enter_refund_money.getText().toString().equals("0") || enter_refund_money.getText().toString().equals("0.") 
					|| enter_refund_money.getText().toString().equals("0.0") || enter_refund_money.getText().toString().equals("0.00")){
				showShortToast("申请金额不能为0");
			}else if(Double.parseDouble(enter_refund_money.getText().toString()) > Double.parseDouble(money)){
				showShortToast("总金额不足");
			}else{
				// A repeated tap while a request is in flight is ignored, because isClick stays
				// false until a reply or a failure comes back.
				if(isClick){
					isClick = false;
					setRefundRequest();//申请退款
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取钱包余额
	 */
	public void getOverRequest() {
		// The dialog is closed on failure, on status "0" or "错误", and after money is read from a
		// status "1" reply.
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "CarOwnerAccount");
		params.put("userid", etcpsqUser.selectKey());
		HttpUtil.get("https://api.parking.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				if(PublicStatusJson.JudgeStatus(content).get("status").equals("0")){
					showShortToast("访问服务器错误");
					stopProgressDialog();
				}else{
					if(PublicStatusJson.JudgeStatus(content).get("status").equals("1")){
						try {
							JSONObject jsonObject = new JSONObject(content);
							// The balance is kept as the server's string; the checks in setClick
							// compare it to zero spellings and parse it with Double.parseDouble.
							money = jsonObject.getString("money");
							refund_money.setText(money);
							stopProgressDialog();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if(PublicStatusJson.JudgeStatus(content).get("status").equals("错误")){
						showShortToast("服务器返回数据错误");
						stopProgressDialog();
					}
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
			}
			
			@Override
			public void onFinish() {
				
			}
		});
	}
	
	/**
	 * 申请退款
	 */
	public void setRefundRequest(){
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "RefundVerifi");
		params.put("userid", etcpsqUser.selectKey());
		// Sends the entry text exactly as typed, so it carries the two-decimal limit that the text
		// watcher enforces.
		params.put("refund_amount", enter_refund_money.getText().toString());
		params.put("refund_reason", refund_reason_str);
		HttpUtil.get("https://api.parking.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				if(PublicStatusJson.JudgeStatus(content).get("status").equals("0")){
					// isClick is set back to true before each toast, so the user can try again
					// after an error.
					isClick = true;
					showShortToast("访问服务器错误");
					stopProgressDialog();
				}else{
					if(PublicStatusJson.JudgeStatus(content).get("status").equals("1")){
						isClick = true;
						showShortToast("申请成功");
						stopProgressDialog();
						// After a successful refund, closing the screen is the last step, taken
						// once the dialog is stopped.
						finishActivity();
					}
					if(PublicStatusJson.JudgeStatus(content).get("status").equals("错误")){
						isClick = true;
						showShortToast("服务器返回数据错误");
						stopProgressDialog();
					}
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				// A network failure or timeout also sets isClick back to true, so the confirm
				// button works again.
				isClick = true;
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
			}
			
			@Override
			public void onFinish() {
				
			}
		});
	}
	
}
