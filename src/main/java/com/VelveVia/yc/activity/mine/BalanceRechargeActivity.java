/*
 * Lets the user pick a recharge amount from a server-supplied grid, confirm it with a payment
 * method in a dialog, register the payment with the server, and then hand off to one of three
 * payment paths. onCreate fetches the amount list through ListRequest, which defaults
 * balance_recharge to the first entry; grid taps overwrite it. The dialog's positive button
 * reaches onPositiveButtonClicked, which creates pay_order_number for methods 1 and 2 and calls
 * StartPayParkingRequest. On server status "1" that request starts MicroPayUtil, has alipayHandler
 * run Alipay, or launches the UnionPay plugin with the returned tn. Outcomes come back through
 * alipayHandler message 1 or onActivityResult, which toast and close the screen on a final result.
 * select_payment is shared by the dialog, the request and the result handling, and changes only in
 * onActivityResult.
 */
package com.VelveVia.yc.activity.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.mine.BalanceRechargeAdapter;
import com.VelveVia.yc.entity.BalanceRechargeEntity;
import com.VelveVia.yc.json.BalanceRechargeJson;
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
import com.lidroid.xutils.view.annotation.event.OnItemClick;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRechargeActivity extends BaseActivity  implements ISimpleDialogListener,AdapterView.OnItemClickListener {

	/**
	 * Static handle to the live instance, assigned in onCreate and never cleared here.
	 */
	public static BalanceRechargeActivity balanceRechargeActivity = null;
	@ViewInject(R.id.balance_recharge_back)
	LinearLayout balance_recharge_back;
	@ViewInject(R.id.balance_recharge_grid)
	GridView balance_recharge_grid;
	@ViewInject(R.id.balance_recharge_now_charge)
	Button balance_recharge_now_charge;
	BalanceRechargeAdapter balanceRechargeAdapter;
	List<BalanceRechargeEntity> balanceRechargeEntities;
	
	String balance_recharge;//充值的金额
	
    String pay_order_number;//订单号
	
	String balance_back;
	/**
	 * Views of the confirmation dialog, reassigned on every addBalanceView call; onActivityResult
	 * writes to dialog_balance_pay_name, so a dialog must have been built before a
	 * method-selection result arrives.
	 */
	TextView dialog_balance_maoney,dialog_balance_pay_name;
	LinearLayout dialog_balance_select_pay;
	/**
	 * Values 1, 2 and 3 match the labels set in addBalanceView and onActivityResult; the default 2
	 * selects the Alipay path.
	 */
	int select_payment = 2;//选择的支付方式
	
	MicroPayUtil microPayUtil = new MicroPayUtil();//微信支付的类
	
	/**
	 * Handles two messages on the thread that created the activity: what 1 carries the PayTask
	 * result string from Alipay's worker thread, and what 2 is posted from
	 * StartPayParkingRequest's thread to start Alipay.
	 */
	Handler alipayHandler = new Handler() {// 支付开始
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				// resultStatus 为“9000”代表支付成功
				Result resultObj = new Result(result);
				// Only "9000" and "8000" are told apart; any other status takes the cancel branch
				// and closes the screen.
				String resultStatus = resultObj.resultStatus;

				if (TextUtils.equals(resultStatus, "9000")) {// 充值成功
					showShortToast("充值成功");
					finishActivity();
				} else if (TextUtils.equals(resultStatus, "8000")) {// 支付结果确认中
					// A pending result leaves the activity open so the user stays on the screen.
					showShortToast("充值结果确认中");
				} else {// 用户取消了充值
					showShortToast("用户取消了充值");
					finishActivity();
				}
				break;
			case 2:
				Alipay();
				break;
			default:
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance_recharge);
		// Injection must come before setView, which uses balance_recharge_grid.
		ViewUtils.inject(this);
		balanceRechargeActivity = this;
		setView();
		// Called after setView so the adapter already exists when the response calls setCountList.
		ListRequest();
	}
	
	@Override
	protected void setView() {
		// Starts with an empty list so the grid can be shown before the amounts arrive.
		balanceRechargeEntities = new ArrayList<BalanceRechargeEntity>();
		balanceRechargeAdapter = new BalanceRechargeAdapter(BalanceRechargeActivity.this,balanceRechargeEntities);
		balance_recharge_grid.setAdapter(balanceRechargeAdapter);
		// A transparent selector hides the default highlight; the selected cell is marked through
		// the adapter's setSeclection instead.
		balance_recharge_grid.setSelector(new ColorDrawable(0));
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
	@OnClick({ R.id.balance_recharge_back, R.id.balance_recharge_now_charge })
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.balance_recharge_back:// 返回
			finishActivity();
			break;
		case R.id.balance_recharge_now_charge:// 立即充值
			MobclickAgent.onEvent(BalanceRechargeActivity.this, "me_account_recharge");
			// Connectivity is checked only before showing the dialog; a request that fails later
			// is reported in onFailure.
			if (CheckNetwork.isNetworkConnected(BalanceRechargeActivity.this)) {
				BalanceDialogFragment balanceDialogFragment = new BalanceDialogFragment();
				// show creates and shows its own fresh fragment; the instance built here only
				// serves as the receiver.
				balanceDialogFragment.show(BalanceRechargeActivity.this);
			} else {
				showShortToast("请打开您的网络");
			}
			break;
		}
	}
	
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// The dialog sends requestCode 0 from both of its buttons.
		switch (requestCode) {
		case 0:
			// Method 3 gets no new order number here; StartPayParkingRequest sends an empty
			// order_no for it instead.
			switch (select_payment) {
			case 1:
				pay_order_number = microPayUtil.genOutTradNo();
				break;
			case 2:
				pay_order_number = getOutTradeNo();
				break;
			}
			StartPayParkingRequest();
			break;
		default:
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		
	}
	
	/**
	 * 提交充值支付请求
	 */
	public void StartPayParkingRequest() {
		startProgressDialog();
		// params is an inherited field replaced on each request, so this call and ListRequest do
		// not reuse each other's values.
		params = new RequestParams();
		params.put("connector", "CarOwnerPayMent");
		params.put("userid", etcpsqUser.selectKey());
		params.put("car", "");
		
		params.put("fee", balance_recharge+"");
		params.put("hb", "");
		
		params.put("state", "2");
		
		if(select_payment==3){
			params.put("order_no", "");
		}else{
			params.put("order_no", pay_order_number);
		}
		
		// The payment method is sent as status: method 1 sends "2", method 2 sends "4", method 3
		// sends "3"; any other value sends no status.
		switch(select_payment){
		case 1:
			params.put("status", "2");
			break;
		case 2:
			params.put("status", "4");
			break;
		case 3:
			params.put("status", "3");
			break;
		}
		params.put("type", "1");
		params.put("hbfreetime", "");
		params.put("hbaccount","");
		params.put("paltform", "2");
		HttpUtil.get("http://api.carpark.example/ETCPAPP/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String json) {
						// JudgeStatus is parsed again for each comparison; "0" reports a server
						// error and "1" proceeds to the chosen payment path.
						if (PublicStatusJson.JudgeStatus(json)
								.get("status").equals("0")) {
							showShortToast("访问服务器错误");
							stopProgressDialog();
						} else if (PublicStatusJson.JudgeStatus(json)
								.get("status").equals("1")) {
							stopProgressDialog();
							switch(select_payment){
							case 1:
								// changeY2F converts the amount from the grid's units before it is
								// passed with the shared order number.
								microPayUtil.StartMicroPay(BalanceRechargeActivity.this, "ETCP充值",
										VerificationUtil.changeY2F(balance_recharge+""), pay_order_number);
								break;
							case 2:
								// This thread only posts message 2, so Alipay runs on the
								// handler's thread and then starts its own worker for PayTask.
								Runnable checkRunnable = new Runnable() {
									@Override
									public void run() {// 通知主线程发起支付宝支付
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
								// CUPay parses the response on each call; a null result shows an
								// error and returns, which also skips the "错误" check below.
								if (CUPayJson.CUPay(json) != null) {
									String respCode = CUPayJson.CUPay(json).get("respCode").toString();
									String tn = CUPayJson.CUPay(json).get("tn").toString();
									UPPayAssistEx.startPayByJAR(BalanceRechargeActivity.this, PayActivity.class, null, null, tn, respCode);
								} else {
									showShortToast("服务器返回数据错误");
									return;
								}
								break;
							}
						}

						// A separate check run after the "0"/"1" branch; on this status the screen
						// closes.
						if (PublicStatusJson.JudgeStatus(json)
								.get("status").equals("错误")) {
							showShortToast("服务器返回数据错误");
							stopProgressDialog();
							finishActivity();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						showShortToast("访问服务器失败/超时");
						stopProgressDialog();
					}

					@Override
					public void onFinish() {
					}
				});
	}
	
	/**
	 * 添加dialog的view
	 */
	public View addBalanceView() {
		// A new view is inflated each time the dialog is built, so the label and amount reflect
		// the current select_payment and balance_recharge.
		View view = LayoutInflater.from(BalanceRechargeActivity.this)
				.inflate(R.layout.dialog_balance_view, null);
		
		dialog_balance_maoney = (TextView) view.findViewById(R.id.dialog_balance_maoney);
		dialog_balance_pay_name = (TextView) view.findViewById(R.id.dialog_balance_pay_name);
		dialog_balance_select_pay = (LinearLayout) view.findViewById(R.id.dialog_balance_select_pay);
		
		switch(select_payment){
		case 1:
			dialog_balance_pay_name.setText("微信支付");
			break;
		case 2:
			dialog_balance_pay_name.setText("支付宝支付");
			break;
		case 3:
			dialog_balance_pay_name.setText("银联支付");
			break;
		}
		dialog_balance_maoney.setText(balance_recharge+"");
		
		dialog_balance_select_pay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("pay", "1");
				Intent intent = new Intent(BalanceRechargeActivity.this, SelectPaymentActivity.class);
				intent.putExtras(bundle);
				// Request code 0 sends the chosen method back through onActivityResult.
				startActivityForResult(intent, 0);
			}
		});
		
		return view;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the method picker (requestCode 0) and the UnionPay plugin report here; a null
		// Intent is ignored, and a missing or non-numeric select_payment extra makes parseInt
		// throw.
		if (data != null) {
			if(requestCode==0){
				select_payment = Integer.parseInt(data.getStringExtra("select_payment"));
				switch(select_payment){
				case 1:
					dialog_balance_pay_name.setText("微信支付");
					break;
				case 2:
					dialog_balance_pay_name.setText("支付宝支付");
					break;
				case 3:
					dialog_balance_pay_name.setText("银联支付");
					break;
				}
			}
			/*
			 * 支付控件返回字符串:
			 * success、fail、cancel
			 *     分别代表支付成功，支付失败，支付取消
			 */
			String payResult = data.getExtras().getString("pay_result");
			// pay_result is checked for every request code; only "success", "fail" or "cancel", in
			// any letter case, close the screen, so a plain method selection without it leaves the
			// screen open.
			if (payResult != null && !payResult.equals("")) {
				if (payResult.equalsIgnoreCase("success")) {
					showShortToast("充值成功");
					finishActivity();
				} else if (payResult.equalsIgnoreCase("fail")) {
					showShortToast("充值失败");
					finishActivity();
				} else if (payResult.equalsIgnoreCase("cancel")) {
					showShortToast("用户取消了充值");
					finishActivity();
				}
			}
		}
	}
	
	// 支付宝,******************************************************************************
	public void Alipay() {
		// Uses the pay_order_number set in onPositiveButtonClicked, so this runs only after an
		// order number exists and the server has accepted the payment.
		String orderInfo = getOrderInfo("充值", "ETCP充值费用", balance_recharge+"");

		/**
		 * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
		 */
		String sign = sign(orderInfo);
		// If encoding failed, the unencoded signature would be used; UTF-8 is a charset every Java
		// platform must support.
		try {
			/**
			 * 仅需对sign 做URL编码
			 */
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		// PayTask.pay blocks until the payment ends, so it runs on a new thread and its result
		// returns through message 1.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(BalanceRechargeActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);

				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				alipayHandler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付接口
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	// *******************************************************支付宝
	/**
	 * create the order info. 创建订单信息
	 * 
	 * @param subject
	 *            商品的标题
	 * @param body
	 *            商品的描述
	 * @param price
	 *            商品的价格
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// partner ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// Each pair is written as key="value" and joined with "&"; Alipay signs this exact string,
		// and the signature and sign_type are then appended to it.
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
		orderInfo += "&out_trade_no=" + "\"" + pay_order_number + "\"";

		// 商品的标题
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品的描述
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品的价格
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://api.carpark.example/Pay/alipayAPP.aspx"
				+ "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间为30分钟
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 生成订单号, 取前15位
	 * 
	 */
	public String getOutTradeNo() {
		// Ten date digits plus a random int, cut to 15 characters; for example "0315142530" plus
		// "987654321" gives "031514253098765", and a negative draw keeps its minus sign in the
		// key.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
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
		// Signs the whole order string with RSA_PRIVATE through SignUtils; getSignType labels the
		// result as RSA.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}
	
	/**
	 * 获取充值金额列表
	 */
	public void ListRequest() {
		startProgressDialog();
		params = new RequestParams();
		// Fetches the recharge amounts for this user; the response fills the grid through
		// BalanceRechargeJson.
		params.put("connector", "CarOwnerRecharge");
		params.put("userid", etcpsqUser.selectKey());
		params.put("platform", "2");
		HttpUtil.get("http://api.carpark.example/ETCPAPP/CommonInterface.ashx?", params,new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String json) {
				if (PublicStatusJson.JudgeStatus(json).get("status").equals("0")) {
					showShortToast("访问服务器错误");
					stopProgressDialog();
				} else if (PublicStatusJson.JudgeStatus(json).get("status").equals("1")) {
					// The body is first parsed as a JSONObject; a JSONException skips the list
					// update.
					try {
						// 校验返回内容是否为合法JSON
						new JSONObject(json);
						balanceRechargeEntities = BalanceRechargeJson.BalanceRecharge(json);
						// The first amount becomes the default, so charging without tapping a cell
						// uses it.
						balance_recharge = balanceRechargeEntities.get(0).money;
						// The field now points to a new list, so the adapter is handed that list
						// explicitly before being refreshed.
						balanceRechargeAdapter.setCountList(balanceRechargeEntities);
						balanceRechargeAdapter.notifyDataSetChanged();
						stopProgressDialog();
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				
				// A second check chain run after the first: "2" means there is no data, and "错误"
				// means the reply could not be read.
				if (PublicStatusJson.JudgeStatus(json).get("status")
						.equals("2")) {
					showShortToast("没有数据");
					stopProgressDialog();
				} else if (PublicStatusJson.JudgeStatus(json).get("status")
						.equals("错误")) {
					showShortToast("服务器返回数据错误");
					stopProgressDialog();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
			}

			@Override
			public void onFinish() {
			}
		});
	}

	@OnItemClick(R.id.balance_recharge_grid)
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		switch (adapterView.getId()) {
		case R.id.balance_recharge_grid:
			// The highlight and the amount both come from the same position, so the selected cell
			// and balance_recharge stay in step.
			balanceRechargeAdapter.setSeclection(position);
			balanceRechargeAdapter.notifyDataSetChanged();
			balance_recharge = balanceRechargeEntities.get(position).money;
			break;
		}
	}
	
	/**
	 * 付款确认弹出窗口
	 */
	public static class BalanceDialogFragment extends SimpleDialogFragment {
		public void show(FragmentActivity activity) {
			BalanceDialogFragment dialogFragment = new BalanceDialogFragment();
			dialogFragment.show(activity.getSupportFragmentManager(), "dzy");
		}

		@Override
		public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
			builder.setTitle("付款确认");
			// Casts the host activity, so this dialog works only inside BalanceRechargeActivity;
			// the view is built when the dialog is built.
			builder.setView(((BalanceRechargeActivity) getActivity()).addBalanceView());

			builder.setPositiveButton("确认", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When the listener resolves to the hosting activity, code 0 reaches
					// onPositiveButtonClicked and starts the payment request; the dialog closes
					// either way.
					ISimpleDialogListener listener = getDialogListener();
					if (listener != null) {
						listener.onPositiveButtonClicked(0);
					}
					dismiss();
				}
			});
			builder.setNegativeButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ISimpleDialogListener listener = getDialogListener();
					if (listener != null) {
						listener.onNegativeButtonClicked(0);
					}
					dismiss();
				}
			});
			return builder;
		}
	}

}
