/*
 * Shows one parking bill passed in through the launching Intent and lets the user pay it when it
 * is unpaid. Extras are read into string fields in onCreate, then setView either shows the
 * go-to-payment button or shows icons for the methods already used. Paying follows a fixed order:
 * a confirmation dialog whose view comes from addBillingDetailsView, an optional method choice
 * made in SelectPaymentActivity that sets select_payment, and a server call to CarOwnerPayMent.
 * When the server accepts, control hands off to WeChat, Alipay, UnionPay or balance handling.
 * Alipay runs its blocking PayTask on a worker thread, and UnionPay results come back through
 * onActivityResult.
 */
package com.VelveVia.yc.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.json.CUPayJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.micro.MicroPayUtil;
import com.VelveVia.yc.utils.CheckNetwork;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.utils.Result;
import com.VelveVia.yc.utils.SignUtils;
import com.VelveVia.yc.utils.VerificationUtil;
import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import eu.inmite.android.lib.dialogs.BaseDialogFragment;
import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 账户明细 界面
 */
public class BillingDetailsActivity extends BaseActivity implements ISimpleDialogListener{

	@ViewInject(R.id.billing_details_back)LinearLayout billing_details_back;//返回键
	
	@ViewInject(R.id.binlling_details_parking_money)TextView binlling_details_parking_money;//停车费用
	@ViewInject(R.id.binlling_details_plate_code)TextView binlling_details_plate_code;//车牌
	@ViewInject(R.id.binlling_details_parking_name)TextView binlling_details_parking_name;//停车场名称
	@ViewInject(R.id.binlling_details_parking_date)TextView binlling_details_parking_date;//日期
	@ViewInject(R.id.binlling_details_parking_time)TextView binlling_details_parking_time;//时间时段
	@ViewInject(R.id.binlling_details_parking_type)TextView binlling_details_parking_type;//支付状态：未支付
	
	@ViewInject(R.id.binlling_details_goto_payment)LinearLayout binlling_details_goto_payment;//去付款
	
	@ViewInject(R.id.billing_details_paid_layout)LinearLayout billing_details_paid_layout;//支付列表
	@ViewInject(R.id.billing_details_credit_card)ImageView 		 billing_details_credit_card;//信用卡
	@ViewInject(R.id.billing_details_micro_channel)ImageView     billing_details_micro_channel;//微信
	@ViewInject(R.id.billing_details_cup)ImageView               billing_details_cup;//银联
	@ViewInject(R.id.billing_details_alipay)ImageView            billing_details_alipay;//支付宝
	@ViewInject(R.id.billing_details_balance)ImageView           billing_details_balance;//余额
	@ViewInject(R.id.billing_details_red_wallet)ImageView        billing_details_red_wallet;//红包
	
	@ViewInject(R.id.binlling_details_payment_ok)LinearLayout binlling_details_payment_ok;//支付完成
	
	/**
	 * Raw extras and the generated trade number, all kept as strings; pay is the amount shown,
	 * sent as fee and passed to Alipay unchanged.
	 */
	String car,parkname,time,type,timeslot,paytype,pay,Orderno,pay_order_number;
	
	/**
	 * Static handle to the live instance so other code can reach it; onDestroy clears it.
	 */
	public static BillingDetailsActivity billingDetailsActivity;
	
	Bundle bundle;
	
	Typeface typeface;//数字字体
	
	/**
	 * Supplies the WeChat trade number and starts the WeChat payment.
	 */
	MicroPayUtil microPayUtil = new MicroPayUtil();
	/**
	 * 支付弹出框的初始化视图
	 */
	TextView           dialog_billing_details_maoney;
	TextView           dialog_billing_details_pay_name;
	/**
	 * The dialog views are filled each time addBillingDetailsView inflates the dialog, and
	 * onActivityResult later writes into them, so they point at the most recent dialog.
	 */
	LinearLayout       dialog_billing_details_select_pay;//选择支付方式
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billing_details);
		
		ViewUtils.inject(this);
		billingDetailsActivity = this;
		
		// getExtra must run before setView, because setView reads the fields it fills.
		getExtra();
		setView();
	}
	
	public void getExtra(){
		bundle   = getIntent().getExtras();
		car      = bundle.getString("car");
		parkname = bundle.getString("parkname");
		time     = bundle.getString("time");
		type     = bundle.getString("type");
		timeslot = bundle.getString("timeslot");
		paytype  = bundle.getString("paytype");
		pay      = bundle.getString("pay");
		Orderno  = bundle.getString("Orderno");
	}
	
	
	@Override
	protected void setView() {
		// The digital-style font from assets is applied only to the amount view.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Digital.TTF");
		binlling_details_parking_money.setTypeface(typeface);
		
		binlling_details_plate_code.setText(car);
		binlling_details_parking_money.setText(pay);
		binlling_details_parking_name.setText(parkname);
		binlling_details_parking_date.setText(timeslot);
		binlling_details_parking_time.setText(time);
		
		// Type "1" means unpaid: the pay button is shown and the paid-method row and paid marker
		// are hidden. Any other value is shown as paid.
		if (type.equals("1")) {//未支付
			binlling_details_parking_type.setText("未支付");
			binlling_details_parking_type.setVisibility(View.VISIBLE);
			billing_details_paid_layout.setVisibility(View.GONE);
			binlling_details_payment_ok.setVisibility(View.GONE);
			binlling_details_goto_payment.setVisibility(View.VISIBLE);
		}else{
			binlling_details_parking_type.setVisibility(View.GONE);
			billing_details_paid_layout.setVisibility(View.VISIBLE);
			binlling_details_payment_ok.setVisibility(View.VISIBLE);
			binlling_details_goto_payment.setVisibility(View.GONE);
			
			// paytype is a comma-separated list of method codes. For example, "2,4" shows only the
			// WeChat and Alipay icons.
			String[] paytype_array = paytype.split(",");
			for (int i = 0; i < paytype_array.length; i++) {
				// The literal entry "[0]" is skipped so that parseInt is not reached for it.
				if (paytype_array[i].equals("[0]")) {//在线支付
					
				}else{
					// Codes without a case, such as 7, show no icon.
					switch (Integer.parseInt(paytype_array[i])) {
					case 1://信用卡
						billing_details_credit_card.setVisibility(View.VISIBLE);
						break;
					case 2://微信
						billing_details_micro_channel.setVisibility(View.VISIBLE);
						break;
					case 3://银联
						billing_details_cup.setVisibility(View.VISIBLE);
						break;
					case 4://支付宝
						billing_details_alipay.setVisibility(View.VISIBLE);
						break;
					// Code 5 reuses the credit card icon, so codes 1 and 5 look the same.
					case 5://代收款
						billing_details_credit_card.setVisibility(View.VISIBLE);
						break;
					case 6://余额
						billing_details_balance.setVisibility(View.VISIBLE);
						break;
					case 8://红包
						billing_details_red_wallet.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
		}
		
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
		// The static is cleared only if it still points here, so a newer instance that has already
		// replaced it is left alone.
		if (billingDetailsActivity == this) {
			billingDetailsActivity = null;
		}
	}

	@Override
	@OnClick(value={R.id.billing_details_back,R.id.binlling_details_goto_payment})
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.billing_details_back://返回
			finishActivity();
			break;
		case R.id.binlling_details_goto_payment://去付款
			// With no network the dialog is never opened, so no payment can start offline.
			if (!CheckNetwork.isNetworkConnected(BillingDetailsActivity.this)) {
				showShortToast("请打开您的网络");
				return;
			}
			// show() creates and shows its own fresh fragment instance, so this one is only used
			// to make that call.
			BillingDetailsDialogFragment billingDetailsDialogFragment = new BillingDetailsDialogFragment();
			billingDetailsDialogFragment.show(BillingDetailsActivity.this);
			break;
		}
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		switch (requestCode) {
		case 0:	//点击确定按钮
			// The trade number is made here, before the server call, because it is sent as
			// order_no and Alipay later reuses it as out_trade_no. Methods 3 and 4 create none.
			switch (select_payment) {
			case 1:
				pay_order_number = microPayUtil.genOutTradNo();
				break;
			case 2:
				pay_order_number = getOutTradeNo();
				
				break;
			}
			// The request is sent whatever the method, and the method-specific step waits for the
			// server's reply.
			StartPayParkingRequest();
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
	}
	
	

	/**
	 * 支付停车费用接口
	 */
	public void StartPayParkingRequest(){
		startProgressDialog();
		//初始化数据
		params = new RequestParams();
		params.put("connector", "CarOwnerPayMent");                      //接口名称
		params.put("userid", etcpsqUser.selectKey());       //用户ID
		
		params.put("car", car);                             //车牌号
		params.put("fee", pay);                             //待支付金额
		params.put("Orderno", Orderno);                     //系统订单号 		
		params.put("hb", "");                               //红包金额
		// UnionPay sends an empty order_no. Its transaction number tn is read from the server
		// reply instead.
		if(select_payment == 3){
			params.put("order_no", "");                     //支付时用于记录流水号
		}else{
			params.put("order_no", pay_order_number);           //支付时用于记录流水号
		}
		// Each method maps to a server order type: WeChat 1→"2", Alipay 2→"4", UnionPay 3→"3",
		// balance 4→"5". Only balance sets state to "1".
		switch (select_payment) {
		case 1:
			params.put("status", "2");                          //订单类型
			params.put("state", "");
			break;
		case 2:
			params.put("status", "4");                          //订单类型
			params.put("state", "");
			break;
		case 3:
			params.put("status", "3");                          //订单类型
			params.put("state", "");
			break;
		case 4:
			params.put("state", "1");                           //状态 1 余额支付 0 未支付
			params.put("status", "5");                          //订单类型
			break;
		}
		params.put("type", "1");                            //是否全额支付（可用余额支付） 1:是 0:否 
		params.put("hbfreetime", "");                       //红包使用后免费时间
		params.put("hbaccount", "");                        //本次红包使用后账户剩余金额
		params.put("paltform", "2");                        //支付平台
		// The reply is handled on the callback's thread through the library's handler. The
		// progress dialog opened above is stopped in the status branches and in onFailure.
		HttpUtil.get("http://owner-service.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler(){   
		    @Override  
		    public void onSuccess(String content) {  
		        // The reply is parsed again for each status check. Status "0" reports a server
		        // error and leaves the activity open.
		        if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
		        	showShortToast("访问服务器错误");
		        	stopProgressDialog();
				}
		        // Status "1" means the server recorded the order, so the chosen payment channel
		        // now starts.
		        if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
		        	stopProgressDialog();
		        	switch (select_payment) {
					case 1:
						// WeChat receives the amount converted by changeY2F rather than the raw
						// pay string.
						microPayUtil.StartMicroPay(BillingDetailsActivity.this, "ETCP停车费用", VerificationUtil.changeY2F(pay), pay_order_number);
						break;
					case 2:
						 // Alipay is not started directly. A worker thread posts what=2 to
						 // alipayHandler, which then calls Alipay on the handler's thread.
						 Runnable checkRunnable = new Runnable() {
							 @Override
							 public void run() {
								 Message msg = new Message();
								 msg.what = 2;
								 msg.obj = true;
								 alipayHandler.sendMessage(msg);
							 }
						 };
						 Thread checkThread = new Thread(checkRunnable);
						 checkThread.start();
						break;
					case 3:
						// For UnionPay the reply must carry respCode and tn, which are passed to
						// the UnionPay plugin. Its result returns through onActivityResult.
						if (CUPayJson.CUPay(content)!= null) {
							String respCode = CUPayJson.CUPay(content).get("respCode").toString();
							String tn = CUPayJson.CUPay(content).get("tn").toString();
							UPPayAssistEx.startPayByJAR(BillingDetailsActivity.this, PayActivity.class, null, null, tn, respCode);
						}else{
							showShortToast("服务器返回数据错误");
							return;
						}
						break;
					// Balance payment is finished by the server call itself, so success is
					// reported at once.
					case 4:
						showShortToast("支付成功");
						finishActivity();
						break;
					}
				}
		        // The parser's "错误" status reports bad data and closes the screen.
		        if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
		        	showShortToast("服务器返回数据错误");
		        	stopProgressDialog();
		        	finishActivity();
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
	 * 支付弹出框的View   账户明细支付界面
	 */
	public View addBillingDetailsView(){
		LayoutInflater inflater = LayoutInflater.from(BillingDetailsActivity.this);
		// Inflated with a null parent, so the dialog builder decides the layout parameters.
		View layout = inflater.inflate(R.layout.dialog_billing_details_view, null);
		
		dialog_billing_details_maoney = (TextView)layout.findViewById(R.id.dialog_billing_details_maoney);
		dialog_billing_details_pay_name = (TextView)layout.findViewById(R.id.dialog_billing_details_pay_name);
		dialog_billing_details_select_pay = (LinearLayout)layout.findViewById(R.id.dialog_billing_details_select_pay);
		
		// The label starts from the current select_payment, which is 2 (Alipay) until the user
		// picks another method.
		switch (select_payment) {
		case 1:
			dialog_billing_details_pay_name.setText("微信支付");
			break;
		case 2:
			dialog_billing_details_pay_name.setText("支付宝支付");
			break;
		case 3:
			dialog_billing_details_pay_name.setText("银联支付");
			break;
		case 4:
			dialog_billing_details_pay_name.setText("余额支付");
			break;
		}
		
		dialog_billing_details_maoney.setText(pay+"");
		
		//选择支付方式
		dialog_billing_details_select_pay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The "pay" extra "3" is passed to the selection screen. Its result returns under
				// request code 0.
				Bundle bundle = new Bundle();
				bundle.putString("pay", "3");
				
				Intent intent = new Intent(BillingDetailsActivity.this,SelectPaymentActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		});
		
		return layout;
	}
	
	/**
	 * Codes: 1 WeChat, 2 Alipay, 3 UnionPay, 4 balance. These drive the dialog label, the trade
	 * number and the request fields.
	 */
	int select_payment = 2;//选择的支付方式
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with no data, such as a back press on the selection screen, are ignored and
		// select_payment keeps its value.
		if (data == null) {
			return;
		}
		
		String CUPayMessage;
		
		if (requestCode == 0) {
			/**
			 * 选择的支付方式    1微信  2支付宝 3银联 4余额支付
			 */
			select_payment = Integer.parseInt(data.getStringExtra("select_payment"));
			
			// The label is updated in place on the dialog that is still open, so the user sees the
			// new choice before confirming.
			switch (select_payment) {
			case 1:
				dialog_billing_details_pay_name.setText("微信支付");
				break;
			case 2:
				dialog_billing_details_pay_name.setText("支付宝支付");
				break;
			case 3:
				dialog_billing_details_pay_name.setText("银联支付");
				break;
			case 4:
				dialog_billing_details_pay_name.setText("余额支付");
				break;
			}
		}
		/*************************************************
		 * 处理银联手机支付控件返回的支付结果
		 ************************************************/
		String payResult = data.getExtras().getString("pay_result");
		// This check runs for every result with data. Only a UnionPay return carries pay_result,
		// and each of its three outcomes closes the screen.
		if (payResult != null && !payResult.equals("")) {
			if (payResult.equalsIgnoreCase("success")) {
				CUPayMessage = "支付成功";
				showShortToast(CUPayMessage);
				finishActivity();
			} else if (payResult.equalsIgnoreCase("fail")) {
				CUPayMessage = "支付失败！";
				showShortToast(CUPayMessage);
				finishActivity();
			} else if (payResult.equalsIgnoreCase("cancel")) {
				CUPayMessage = "用户取消了支付";
				showShortToast(CUPayMessage);
				finishActivity();
			}
		}
	}
	
	/**
     * 付款确认对话框
     */
    public static class BillingDetailsDialogFragment extends SimpleDialogFragment {
	    public void show(FragmentActivity activity) {
	        // The fragment is registered with the activity's support manager under a fixed tag.
	        new BillingDetailsDialogFragment().show(activity.getSupportFragmentManager(), "dzy");
	    }
	
	    @Override
	    public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
	        builder.setTitle("付款确认");
	        // The cast means this dialog can only be shown from a BillingDetailsActivity.
	        builder.setView(((BillingDetailsActivity) getActivity()).addBillingDetailsView());
	        builder.setPositiveButton("确认", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The confirm button reports request code 0, which is the only case
					// onPositiveButtonClicked acts on.
					ISimpleDialogListener listener = getDialogListener();
					if (listener != null) {
						listener.onPositiveButtonClicked(0);
					}
					BillingDetailsDialogFragment.this.dismiss();
				}
			});
	        builder.setNegativeButton("取消", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ISimpleDialogListener listener = getDialogListener();
					if (listener != null) {
						listener.onNegativeButtonClicked(0);
					}
					BillingDetailsDialogFragment.this.dismiss();
				}
			});
	        return builder;
	    }
    }
    
    
    /*****************************************************
     * @category 支付宝
     *  *************************************************/
    
	/**
	 * 支付宝支付Handler
	 */
	Handler alipayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what=1 carries the Alipay result string from the pay thread. what=2 is the trigger
			// posted after the server accepted the order.
			switch (msg.what) {
			case 1: {
				Result resultObj = new Result((String) msg.obj);
				String resultStatus = resultObj.resultStatus;

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					showShortToast("支付成功");
					finishActivity();
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果还在等待确认，最终交易是否成功以服务端异步通知为准
					if (TextUtils.equals(resultStatus, "8000")) {
						// For "8000" the screen stays open, because the outcome is still pending.
						showShortToast("支付结果确认中");
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						showShortToast("用户取消了支付");
						finishActivity();
					}
				}
				break;
			}
			case 2:
				Alipay();
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Builds the signed order string: orderInfo, then the URL-encoded signature, then the sign
	 * type, for example …&sign="…"&sign_type="RSA". Only the signature is encoded; the order
	 * fields are sent as built.
	 */
	public void Alipay(){
		String orderInfo = getOrderInfo("交费", "ETCP停车费用", pay);
		String sign = sign(orderInfo);
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		// PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The result
		// is posted back as what=1 so UI work happens in the handler.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(BillingDetailsActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				alipayHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		// Each call starts a new thread, and none is joined or kept.
		payThread.start();
	}
	
	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + pay_order_number + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://owner-service.example/Pay/alipayAPP.aspx" + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 未付款交易的超时时间：30分钟
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		// Every field is a key="value" pair joined by &. out_trade_no takes pay_order_number, so
		// this must run after onPositiveButtonClicked has set it.
		return orderInfo;
	}
	
	/**
	 * get the out_trade_no for an order. 获取外部订单号
	 * 
	 */
	public String getOutTradeNo() {
		// The ten-digit month-to-second stamp forms the first part of the number.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		// The random int is appended as decimal text, with a minus sign if it is negative.
		key = key + r.nextInt();
		// The result is cut to 15 characters. For example, "0312140530" + "123456789" gives
		// "031214053012345".
		key = key.substring(0, 15);
		return key;
	}
	
	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		// RSA_PRIVATE is passed unchanged to SignUtils, which produces the signature text.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Must match the signing done in sign, since it is appended to payInfo as the last field.
		return "sign_type=\"RSA\"";
	}
	
}
