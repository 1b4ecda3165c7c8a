/*
 * Collects the mailing details for a paper invoice, charges the postage fee, and closes once
 * payment finishes. On creation it loads the fees and the last saved addressee from the server.
 * The confirm button validates the form and opens a payment dialog. Its positive button chains
 * three requests: setApplyRequest registers the application and gets a serial number,
 * StartPayInvoiceRequest records the payment, and a method-specific payment step follows. Alipay
 * results return through alipayHandler, while payment-method choices and UnionPay results return
 * through onActivityResult, so the fields select_payment, pay_order_number, serial_number, pfree
 * and efree are shared state across these asynchronous steps.
 */
package com.VelveVia.yc.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开发票收件人信息类
 */
public class InvoiceAddresseeActivity extends BaseActivity implements
		ISimpleDialogListener {
	
	/**
	 * Points at the most recently created instance; onDestroy clears it only while it still refers
	 * to that same instance.
	 */
	public static InvoiceAddresseeActivity invoiceAddresseeActivity;

	// layout
	@ViewInject(R.id.invoice_addressee_back)
	LinearLayout invoice_addressee_back;
	@ViewInject(R.id.invoice_addressee_surface_mail_layout)
	LinearLayout invoice_addressee_surface_mail_layout;
	@ViewInject(R.id.invoice_addressee_ems_layout)
	LinearLayout invoice_addressee_ems_layout;

	// ImageView
	@ViewInject(R.id.invoice_addressee_surface_mail)
	ImageView invoice_addressee_surface_mail;
	@ViewInject(R.id.invoice_addressee_ems)
	ImageView invoice_addressee_ems;

	// Button
	@ViewInject(R.id.invoice_addressee_determine)
	Button invoice_addressee_determine;

	// EditText
	@ViewInject(R.id.invoice_addressee_mailing_address)
	EditText invoice_addressee_mailing_address;
	@ViewInject(R.id.invoice_addressee_phone)
	EditText invoice_addressee_phone;
	@ViewInject(R.id.invoice_addressee_enter_consignee)
	EditText invoice_addressee_enter_consignee;

	// TextView
	@ViewInject(R.id.invoice_addressee_lump_sum)
	TextView invoice_addressee_lump_sum;
	@ViewInject(R.id.invoice_addressee_mailing_amount)
	TextView invoice_addressee_mailing_amount;
	/**
	 * Filled by addBalanceView each time the dialog builds its view, so onActivityResult can
	 * update the payment name shown in the open dialog.
	 */
	TextView dialog_invoice_maoney;
	TextView dialog_invoice_pay_name;

	// LinearLayout
	LinearLayout dialog_invoice_select_pay;

	// 变量
	Bundle bundle;
	/**
	 * Sent to the server as apply_invoices_select_mail_selection; setClick sets it together with
	 * invoice_mailing_amount, so the two always hold the same value.
	 */
	int invoice_addressee_surfce_ems = 1;// 1表示平信2表示ems
	/**
	 * Codes used throughout: 1 WeChat, 2 Alipay, 3 UnionPay, 4 account balance; starts at 2, so
	 * Alipay is preselected until the user picks another method.
	 */
	int select_payment = 2;// 返回的支付方式
	String invoices_money;// 开票金额
	String invoices_money_id;// 开票金额获取的id
	String apply_invoices_recipients;// 收件人
	String apply_invoices_phone;// 联系电话
	String address;// 邮寄地址
	/**
	 * Set in setApplyRequest before StartPayInvoiceRequest sends it and before getOrderInfo embeds
	 * it as out_trade_no.
	 */
	String pay_order_number;// 微信，支付宝支付的订单号
	/**
	 * Selects which of pfree or efree is charged, shown in the dialog and passed to the payment
	 * SDKs.
	 */
	int invoice_mailing_amount = 1;// 邮寄方式1表示平信，2表示ems
	String pfree;// 平信费
	String efree;// Ems费
	String serial_number;// 返回开票唯一标识

	/**
	 * Used for payment method 1, both to generate the order number and to launch that payment.
	 */
	MicroPayUtil microPayUtil = new MicroPayUtil();

	/**
	 * getExtra must run before setView, because setView displays invoices_money and starts the
	 * address request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_addressee);
		ViewUtils.inject(this);
		invoiceAddresseeActivity = this;
		getExtra();
		setView();
	}

	/**
	 * 获取传递过来的值
	 */
	public void getExtra() {
		// Expects the starting intent to carry the invoice amount and its id as string extras.
		bundle = getIntent().getExtras();
		invoices_money = bundle.getString("invoices_money");
		invoices_money_id = bundle.getString("invoices_money_id");
	}

	@Override
	protected void setView() {
		invoice_addressee_surface_mail
				.setImageResource(R.drawable.invoice_addressee_true);
		invoice_addressee_ems
				.setImageResource(R.drawable.invoice_addressee_false);
		invoice_addressee_lump_sum.setText(invoices_money);
		// The surface-mail fee label and the form fields stay empty until this asynchronous
		// request answers.
		getRequest(); // 获取邮寄地址信息
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Starts and ends the analytics session in step with the activity's visibility.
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
		// The identity check stops a destroyed older instance from clearing a newer instance's
		// reference.
		if (invoiceAddresseeActivity == this) {
			invoiceAddresseeActivity = null;
		}
	}

	@OnClick({ R.id.invoice_addressee_back,
			R.id.invoice_addressee_surface_mail_layout,
			R.id.invoice_addressee_ems_layout,
			R.id.invoice_addressee_determine })
	@Override
	protected void setClick(View v) {
		// The four ids match those registered in the OnClick annotation, which the xUtils
		// injection in onCreate wires up.
		switch (v.getId()) {
		case R.id.invoice_addressee_back:
			finishActivity();
			break;

		// 平信邮寄
		case R.id.invoice_addressee_surface_mail_layout:

			// Picking surface mail shows pfree, and picking EMS shows efree; both fees are only
			// known after getRequest succeeds.
			invoice_addressee_surfce_ems = 1;
			invoice_addressee_surface_mail
					.setImageResource(R.drawable.invoice_addressee_true);
			invoice_addressee_ems
					.setImageResource(R.drawable.invoice_addressee_false);
			invoice_addressee_mailing_amount.setText(pfree);
			invoice_mailing_amount = 1;
			break;

		// ems邮寄
		case R.id.invoice_addressee_ems_layout:
			invoice_addressee_surfce_ems = 2;
			invoice_addressee_surface_mail
					.setImageResource(R.drawable.invoice_addressee_false);
			invoice_addressee_ems
					.setImageResource(R.drawable.invoice_addressee_true);
			invoice_addressee_mailing_amount.setText(efree);
			invoice_mailing_amount = 2;
			break;

		// 确定按钮
		case R.id.invoice_addressee_determine:
			MobclickAgent.onEvent(this, "me_bill_confirm");// umeng监测
			// Checks run in order: network, recipient, phone present, phone format, then address.
			// The first failure shows a toast and returns, so the dialog opens only when every
			// check passes.
			if (!CheckNetwork.isNetworkConnected(InvoiceAddresseeActivity.this)) {
				showShortToast("请打开您的网络");
				return;
			} else {
				// 判断收件人
				if (invoice_addressee_enter_consignee.getText().toString()
						.equals("")) {
					showShortToast("收件人不能为空");
					return;
				}
				// 判断手机号
				if (invoice_addressee_phone.getText().toString().equals("")) {
					showShortToast("联系电话不能为空");
					return;
				} else if (!VerificationUtil.checkMobile(invoice_addressee_phone
						.getText().toString())) {
					showShortToast("请输入正确手机号");
					return;
				}
				// 判断邮寄地址
				if (invoice_addressee_mailing_address.getText().toString()
						.equals("")) {
					showShortToast("请输入邮寄地址");
					return;
				}
				// 弹窗
				InvoiceDialogFragment invoiceDialogFragment = new InvoiceDialogFragment();
				invoiceDialogFragment.show(this);
				break;
			}

		default:
			break;
		}
	}

	/**
	 * 获取邮寄信息
	 */
	public void getRequest() {
		// Status "0", "1" and "错误" are tested separately, and each branch closes the progress
		// dialog except where JSON parsing throws.
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "ReceiptAddress");
		// The inherited params field is replaced so no keys from an earlier request carry over.
		params.put("userid", etcpsqUser.selectKey());

		HttpUtil.get("http://api.example/App/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String content) {

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							showShortToast("访问服务器错误");
							stopProgressDialog();
						}

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							// 解析
							try {
								JSONObject object = new JSONObject(content);
								// Both fees are kept as the server's strings and reused unchanged
								// for display, the payment request and the payment SDKs.
								pfree = object.getString("pfree");
								efree = object.getString("efree");
								// Surface mail is the default selection, so its fee is shown
								// first.
								invoice_addressee_mailing_amount.setText(pfree);

								JSONArray jsonArray = object
										.getJSONArray("list");

								// An empty list means there is no saved addressee; the form stays
								// blank for manual entry.
								if (jsonArray == null || jsonArray.length() == 0) {
									stopProgressDialog();
									return;
								}
								// Only the first entry is used to pre-fill recipient, phone and
								// address.
								JSONObject addressObject = jsonArray.getJSONObject(0);
								String apply_invoices_recipients = addressObject
										.getString("apply_invoices_recipients");
								String apply_invoices_phone = addressObject
										.getString("apply_invoices_phone");
								String apply_invoices_mailing_address = addressObject
										.getString("apply_invoices_mailing_address");
								
								invoice_addressee_enter_consignee
										.setText(apply_invoices_recipients);
								invoice_addressee_phone
										.setText(apply_invoices_phone);
								invoice_addressee_mailing_address
										.setText(apply_invoices_mailing_address);

								stopProgressDialog();

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("错误")) {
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

	/**
	 * 邮寄地址申请接口
	 */
	@Override
	public void onPositiveButtonClicked(int requestCode) {

		// Request code 0 is the one InvoiceDialogFragment passes from its confirm button; other
		// codes are ignored.
		switch (requestCode) {
		case 0:
			setApplyRequest();
			break;

		default:
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}

	/**
	 * 提交申请接口
	 */
	public void setApplyRequest() {
		// Sends the current form text rather than the values loaded by getRequest, so any edits
		// the user made are submitted.
		startProgressDialog();

		params = new RequestParams();
		params.put("connector", "Receipt");
		params.put("userid", etcpsqUser.selectKey());
		params.put("apply_invoices_amount", invoices_money);// 开票金额
		params.put("apply_invoices_recipients",
				invoice_addressee_enter_consignee.getText().toString());// 收件人
		params.put("apply_invoices_phone",
				invoice_addressee_phone.getText().toString());// 联系电话
		params.put("apply_invoices_mailing_address",
				invoice_addressee_mailing_address.getText().toString());// 邮寄地址
		params.put("apply_invoices_select_mail_selection",
				invoice_addressee_surfce_ems + "");// 1平信/2ems
		params.put("id", invoices_money_id + "");// 开票金额获取的id

		HttpUtil.get("http://api.example/App/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String content) {

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							showShortToast("访问服务器错误");
							stopProgressDialog();
						}

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							stopProgressDialog();

							try {
								JSONObject jsonObject = new JSONObject(content);
								// serial_number must be stored before StartPayInvoiceRequest runs,
								// because that request sends it to tie the payment to this
								// application.
								serial_number = jsonObject
										.getString("serial_number");
								// Only WeChat and Alipay get an order number here. For 3 and 4,
								// pay_order_number keeps its old value, but StartPayInvoiceRequest
								// sends an empty order_no for those methods anyway.
								switch (select_payment) {
								case 1:
									// 生成订单号
									pay_order_number = microPayUtil
											.genOutTradNo();
									break;
								case 2:
									// 生成订单号
									pay_order_number = getOutTradeNo();
									break;
								}
								StartPayInvoiceRequest();
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("错误")) {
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

	/**
	 * 开发票交易接口
	 */
	public void StartPayInvoiceRequest() {
		// connector, type "3" and serial_number together identify this as the invoice postage
		// charge.
		startProgressDialog();

		params = new RequestParams();
		params.put("connector", "CarOwnerPayMent");
		/*
		 * car、hb、hbfreetime、hbaccount 可以为空字符串
		 */
		params.put("userid", etcpsqUser.selectKey());
		params.put("car", "");// 车牌号
		// The fee matches the mail type, for example EMS sends efree.
		if (invoice_mailing_amount == 1) {
			params.put("fee", pfree);// 平信费用
		} else {
			params.put("fee", efree);// ems费用
		}
		params.put("hb", "");// 是否使用红包
		// state is "1" only for balance payment (4); WeChat, Alipay and UnionPay all send "2".
		if (select_payment == 4) {// 余额支付
			params.put("state", "1");
		} else {
			params.put("state", "2");
		}
		if (select_payment == 3) {// 银联支付时不传订单号
			params.put("order_no", "");
		} else if (select_payment == 4) {// 余额支付时不传
			params.put("order_no", "");
		} else {
			params.put("order_no", pay_order_number);
		}
		// Maps the local method code to the server's code: 1→"2", 2→"4", 3→"3", 4→"5".
		switch (select_payment) {
		case 1:
			params.put("status", "2");// 微信
			break;

		case 2:
			params.put("status", "4");// 支付宝
			break;

		case 3:
			params.put("status", "3");// 银联
			break;

		case 4:
			params.put("status", "5");// 余额
			break;
		}
		params.put("type", "3");// 开票=3
		params.put("hbfreetime", "");// 红包时间
		params.put("hbaccount", "");// 红包账号
		params.put("serial_number",serial_number);// 开票返回一个唯一的序列号传该参数。
		params.put("paltform", "2");

		HttpUtil.get("http://api.example/App/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String content) {
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							showShortToast("访问服务器错误");
							stopProgressDialog();
						}

						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							// On success the result depends on the method: WeChat launches
							// directly, Alipay first checks the account on a worker thread,
							// UnionPay uses the tn and respCode parsed from this response, and
							// balance payment is already complete.
							stopProgressDialog();
							// 调起支付
							switch (select_payment) {
							case 1:
								// 调起微信支付
								if (invoice_mailing_amount == 1) {
									microPayUtil
											.StartMicroPay(
													InvoiceAddresseeActivity.this,
													"ETCP邮寄费用",
													VerificationUtil
															.changeY2F(pfree),
													pay_order_number);
								} else {
									microPayUtil
											.StartMicroPay(
													InvoiceAddresseeActivity.this,
													"ETCP邮寄费用",
													VerificationUtil
															.changeY2F(efree),
													pay_order_number);
								}
								break;

							case 2:
								// 调用支付宝
								Runnable checkRunnable = new Runnable() {

									@Override
									public void run() {
										// checkAccountIfExist is called off the main thread, and
										// its result is posted as message 2, which alipayHandler
										// turns into a call to Alipay().
										PayTask payTask = new PayTask(
												InvoiceAddresseeActivity.this);
										boolean result = payTask
												.checkAccountIfExist();
										Message msg = new Message();
										msg.what = 2;
										msg.obj = result;
										alipayHandler.sendMessage(msg);
									}
								};

								Thread checkThread = new Thread(checkRunnable);
								checkThread.start();
								break;

							// CUPayJson.CUPay is parsed three times from the same content; a null
							// parse shows an error and launches nothing.
							case 3:
								// 调起银联支付
								if (CUPayJson.CUPay(content) != null) {
									String respCode = CUPayJson.CUPay(content)
											.get("respCode").toString();
									String tn = CUPayJson.CUPay(content)
											.get("tn").toString();
									UPPayAssistEx.startPayByJAR(
											InvoiceAddresseeActivity.this,
											PayActivity.class, null, null, tn,
											respCode);
								} else {
									showShortToast("服务器返回数据错误");
									return;
								}
								break;

							case 4:
								// 余额支付成功
								showShortToast("支付成功");
								// The server has already deducted the balance, so no further
								// payment step follows.
								finishActivity();
								break;
							}

						}

						// Status "2" means the balance is insufficient; it is checked after the
						// "1" branch, so exactly one status branch reacts to a given response.
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("2")) {
							stopProgressDialog();
							showShortToast("余额不足本次支付");
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("错误")) {
							stopProgressDialog();
							showShortToast("服务器返回数据错误");
						}
					}

					@Override
					public void onFailure(Throwable error) {
						stopProgressDialog();
						showShortToast("访问服务器失败/超时");
					}

					@Override
					public void onFinish() {
					}

				});
	}

	/**
	 * 银联选择支付方式返回数据
	 * */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data, such as backing out of the payment picker, changes nothing.
		if (data == null) {
			return;
		}

		// Request code 0 comes from the picker opened in addBalanceView; it updates the dialog
		// label, and the chosen code is used on the next confirm.
		if (requestCode == 0) {
			// 选择支付方式后获取支付方式
			select_payment = Integer.parseInt(data
					.getStringExtra("select_payment"));
			switch (select_payment) {
			case 1:
				dialog_invoice_pay_name.setText("微信支付");
				break;

			case 2:
				dialog_invoice_pay_name.setText("支付宝支付");
				break;

			case 3:
				dialog_invoice_pay_name.setText("银联支付");
				break;

			case 4:
				dialog_invoice_pay_name.setText("余额支付");
				break;
			}
		}

		/**
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String payResult = data.getExtras().getString("pay_result");
		// Any result data is also checked for pay_result. "success", "fail" and "cancel" each show
		// a toast and close the activity, ignoring case; other values do nothing.
		if (payResult != null && !payResult.equals("")) {
			if (payResult.equalsIgnoreCase("success")) {
				// 这里是视为成功的提示
				showShortToast("申请成功");
				finishActivity();
			} else if (payResult.equalsIgnoreCase("fail")) {
				// 这里是视为失败的提示
				showShortToast("申请失败");
				finishActivity();
			} else if (payResult.equalsIgnoreCase("cancel")) {
				// 这里是视为用户取消的提示
				showShortToast("用户取消了申请");
				finishActivity();
			}
		}
	}

	/**
	 * 获取支付定单信息
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家账号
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
		orderInfo += "&notify_url=" + "\"" + "http://api.example/Pay/alipayAPP.aspx"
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

		// The result is key="value" pairs joined by '&', with every value in double quotes;
		// Alipay() signs exactly this string, so any change to it changes the signature.
		return orderInfo;
	}

	/**
	 * 获取订单号
	 */
	public String getOutTradeNo() {
		// Builds the order number from ten date-time digits followed by the first five characters
		// of a random int. A negative int therefore contributes its minus sign, giving for example
		// ten digits, then '-', then four more digits.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key += r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * 获取用户签名信息
	 */
	public String sign(String content) {
		// Signs with the RSA_PRIVATE key through SignUtils; the result is URL-encoded in Alipay()
		// before being appended.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * 支付宝调起支付宝支付
	 * */
	public void Alipay() {
		// The signed string must be built from the same fee the user chose, so the mail type picks
		// pfree or efree here, just as StartPayInvoiceRequest does.
		String orderInfo;
		if (invoice_mailing_amount == 1) {
			orderInfo = getOrderInfo("支付", "ETCP邮寄费用", pfree);// 服务器要保证支付价格不会被恶意串改
		} else {
			orderInfo = getOrderInfo("支付", "ETCP邮寄费用", efree);// 服务器要保证支付价格不会被恶意串改
		}
		// 对订单做RSA 签名
		String sign = sign(orderInfo);
		try {
			// 对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		// PayTask.pay blocks until the Alipay flow returns, so it runs on a worker thread and
		// hands its result string back as message 1.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(InvoiceAddresseeActivity.this);
				// 调用支付接口
				String result = alipay.pay(payInfo);

				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				alipayHandler.sendMessage(msg);
			}
		};

		// 在子线程中调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Created as a field while the activity is constructed on the main thread, so handleMessage
	 * runs on that thread and can touch views and show toasts.
	 */
	Handler alipayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				Result result = new Result((String) msg.obj);
				// "9000" shows success and closes, "8000" only reports that confirmation is
				// pending and keeps the screen open, and any other status is reported as a
				// cancellation and closes.
				String resultStatus = result.resultStatus;
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					showShortToast("申请成功");
					finishActivity();
				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						showShortToast("支付结果确认中");

					} else {
						// 其他值就可以判断为支付失败
						showShortToast("用户取消了申请");
						finishActivity();
					}
				}
				break;
			}
			// Sent by the account check in StartPayInvoiceRequest; it starts the actual Alipay
			// payment.
			case 2:
				Alipay();
				break;
			default:
				break;
			}
		};
	};

	/************** 选择支付方式 **************/
	public static class InvoiceDialogFragment extends SimpleDialogFragment {
		/**
		 * The dialog is shown under the hosting activity's support fragment manager.
		 */
		public void show(FragmentActivity activity) {
			InvoiceDialogFragment invoiceDialogFragment = new InvoiceDialogFragment();
			invoiceDialogFragment.show(activity.getSupportFragmentManager(),
					"dzy");
		}

		@Override
		public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
			builder.setTitle("付款确认");
			// Assumes the host is InvoiceAddresseeActivity; the cast gives access to the view that
			// also fills the dialog fields used by onActivityResult.
			View view = ((InvoiceAddresseeActivity) getActivity()).addBalanceView();
			builder.setView(view);
			builder.setPositiveButton("确认", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The host activity implements ISimpleDialogListener, which is how the confirm
					// button reaches onPositiveButtonClicked with code 0 and starts
					// setApplyRequest.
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

	/**
	 * 添加dialogview布局
	 * 
	 * @return
	 */
	public View addBalanceView() {
		// Called on every dialog build, so the label and amount always reflect the current
		// select_payment and mail type.
		View view = LayoutInflater.from(InvoiceAddresseeActivity.this).inflate(
				R.layout.dialog_invoice_view, null);

		dialog_invoice_maoney = (TextView) view
				.findViewById(R.id.dialog_invoice_maoney);
		dialog_invoice_pay_name = (TextView) view
				.findViewById(R.id.dialog_invoice_pay_name);
		dialog_invoice_select_pay = (LinearLayout) view
				.findViewById(R.id.dialog_invoice_select_pay);

		// 设置支付名字
		switch (select_payment) {
		case 1:
			dialog_invoice_pay_name.setText("微信支付");
			break;

		case 2:
			dialog_invoice_pay_name.setText("支付宝支付");
			break;

		case 3:
			dialog_invoice_pay_name.setText("银联支付");
			break;

		case 4:
			dialog_invoice_pay_name.setText("余额支付");
			break;
		}

		// Shows the same fee that StartPayInvoiceRequest will charge.
		if (invoice_mailing_amount == 1) {
			dialog_invoice_maoney.setText(pfree);
		} else {
			dialog_invoice_maoney.setText(efree);
		}

		// 跳转到选择支付界面
		dialog_invoice_select_pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extra "pay" = "2" is passed to the picker, whose reply returns to
				// onActivityResult under request code 0.
				Bundle bundle = new Bundle();
				bundle.putString("pay", "2");
				Intent intent = new Intent(InvoiceAddresseeActivity.this,
						SelectPaymentActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		});
		return view;
	}

}
