/*
 * Shows a parking fee and lets the user pay it with WeChat, Alipay, UnionPay or account balance.
 * getExtra fills the screen from one of two server queries: a plate-number settlement query or a
 * scanned-tag query. THIS_IS_SCAN records which one was used, and later steps read the matching
 * entity field. Pressing confirm creates an order number for the chosen channel, and
 * StartPayParkingRequest registers the payment with the server. When the server accepts it, that
 * channel's SDK is launched, and its result comes back through alipayHandler or onActivityResult,
 * which close the screen. Amounts are read back from the fee TextViews rather than kept in fields.
 */
package com.VelveVia.yc.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.mine.AvailableParkingTicketActivity;
import com.VelveVia.yc.activity.CaptureActivity;
import com.VelveVia.yc.entity.PaymentDetailsEntity;
import com.VelveVia.yc.entity.ScanPayDetailsEntity;
import com.VelveVia.yc.json.CUPayJson;
import com.VelveVia.yc.json.PaymentDetailsJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.json.ScanPayDetailsJson;
import com.VelveVia.yc.micro.MicroPayUtil;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付停车费页面
 */
public class PayParkingActivity extends BaseActivity {
    //UI控件
    //返回
    @ViewInject(R.id.pay_parking_back)
    LinearLayout pay_parking_back;
    //车牌号
    @ViewInject(R.id.pay_parking_park_card)
    TextView pay_parking_park_card;
    //停车场名称
    @ViewInject(R.id.pay_parking_park_name)
    TextView pay_parking_park_name;
    //停车时长
    @ViewInject(R.id.pay_parking_stop_time)
    TextView pay_parking_stop_time;
    //停车费用
    @ViewInject(R.id.pay_parking_stop_money)
    TextView pay_parking_stop_money;
    //合计扣款
    @ViewInject(R.id.pay_parking_disbursements_text)
    TextView pay_parking_disbursements_text;
    //现在绑卡
    @ViewInject(R.id.pay_parking_now_binding_card)
    TextView pay_parking_now_binding_card;
    //停车券
    @ViewInject(R.id.linear_pay_parking_ticket)
    LinearLayout linear_pay_parking_ticket;
    //停车券
    @ViewInject(R.id.pay_parking_ticket)
    TextView pay_parking_ticket;
    //微信支付
    @ViewInject(R.id.parking_micro_channel_pay)
    LinearLayout parking_micro_channel_pay;
    //微信支付Image
    @ViewInject(R.id.parking_micro_channel_pay_image)
    ImageView parking_micro_channel_pay_image;
    //支付宝支付
    @ViewInject(R.id.parking_alipay_pay)
    LinearLayout parking_alipay_pay;
    //支付宝支付Image
    @ViewInject(R.id.parking_alipay_pay_image)
    ImageView parking_alipay_pay_image;
    //银联支付
    @ViewInject(R.id.parking_cup_pay)
    LinearLayout parking_cup_pay;
    //银联支付Image
    @ViewInject(R.id.parking_cup_pay_image)
    ImageView parking_cup_pay_image;
    //余额支付
    @ViewInject(R.id.parking_balance_pay)
    LinearLayout parking_balance_pay;
    //余额支付Image
    @ViewInject(R.id.parking_balance_pay_image)
    ImageView parking_balance_pay_image;
    //确定
    @ViewInject(R.id.pay_parking_determine)
    Button pay_parking_determine;

    //成员变量
    //上个页面传递数据临时容器
    Bundle bundle;
    //车牌号
    String car;
    //选择的支付方式
    int select_payment_method = 3;
    //微信支付类
    MicroPayUtil microPayUtil = new MicroPayUtil();
    //支付订单号
    String pay_order_number;
    //页面自身引用
    public static PayParkingActivity payParkingActivity;
    //抓取服务器的支付详情实体类
    PaymentDetailsEntity paymentDetailsEntity;
    //抓取服务器的扫码支付详情实体类
    ScanPayDetailsEntity scanPayDetailsEntity;
    //合计扣款字体格式
    Typeface typeface;
    //红包抵消费用标记
    String red_pay = "0";
    //判断从扫描过来的停车费用接口
    boolean THIS_IS_SCAN = false;
    /**
     * Set only when the launching intent carries "nfcid" and no "car"; it is sent as the "nfcid"
     * parameter of ScanDataRequest.
     */
    String nfcId;//扫描获取到nfcId
    /**
     * The three coupon fields are set together, and only by onNewIntent when all three extras are
     * present. From then on, every RedWalletChangeRequest adds them to its parameters.
     */
    String code;//停车中优惠券或停车券激活码
    String coupon_value;//停车中优惠券或停车券金额
    String coupon_type;//停车中优惠券或停车券类型

    /**
     * The order matters: views are injected before setView touches them, and getExtra runs last so
     * the request callbacks find the views already configured.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_parking);
        // Binds every @ViewInject field and the @OnClick handler; any use of those fields before
        // this line would find them null.
        ViewUtils.inject(this);
        // Exposes the live instance statically; onDestroy clears it only if it still points here.
        payParkingActivity = this;
        setView();
        getExtra();
        System.out.println("----------onCreate");
    }

    //接收上个页面传递过来的数据
    public void getExtra() {
        // The plate number takes priority over a scanned id. If neither extra is present, no
        // request is sent, both entities stay null, and confirm later shows "no data" and closes.
        bundle = getIntent().getExtras();
        if (bundle.getString("car") != null) {
            car = bundle.getString("car");
            RedWalletChangeRequest();
        } else if (bundle.getString("nfcid") != null) {
            // Set before the request so that later clicks and StartPayParkingRequest take the scan
            // branches even while the reply is still pending.
            THIS_IS_SCAN = true;
            nfcId = bundle.getString("nfcid");
            ScanDataRequest();
        }
    }

    /**
     * Handles a new intent that carries a chosen coupon, and recomputes the fee for the same plate
     * already held in car.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bundle = intent.getExtras();
        // The non-short-circuit & evaluates all three lookups. Unless every one is non-null, the
        // intent is ignored and any earlier coupon stays in effect.
        if (!(bundle.getString("code") == null) & !(bundle.getString("coupon_value") == null) & !(bundle.getString("coupon_type") == null)) {
            code = bundle.getString("code");
            coupon_value = bundle.getString("coupon_value");
            coupon_type = bundle.getString("coupon_type");
            RedWalletChangeRequest();
        }
    }

    @Override
    protected void setView() {
        // Loads a digital-style font from assets for the total-charge text only.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Digital.TTF");
        pay_parking_disbursements_text.setTypeface(typeface);
        //判断是否登陆
        if (etcpsqUser.selectKey() == null) {
            parking_balance_pay.setVisibility(View.GONE);
        }
        // The span needs LinkMovementMethod, set on the next line, for its ClickableSpan to
        // receive taps.
        pay_parking_now_binding_card.setText(setSpanClick());
        pay_parking_now_binding_card.setMovementMethod(LinkMovementMethod.getInstance());
    }


    //友盟统计开始
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session for this screen is
        // measured.
        MobclickAgent.onResume(this);
        System.out.println("----------onresume");
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("----------onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        System.out.println("----------onPause");
    }

    //友盟统计结束
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance, which may already have replaced the static
        // reference, from being wiped when an older one is destroyed.
        if (payParkingActivity == this) {
            payParkingActivity = null;
        }
        System.out.println("----------onDestroy");
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("----------onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("----------onStop");
    }

    @OnClick({R.id.pay_parking_back, R.id.parking_micro_channel_pay, R.id.parking_alipay_pay, R.id.parking_cup_pay,
            R.id.parking_balance_pay, R.id.pay_parking_determine, R.id.linear_pay_parking_ticket})
    @Override
    protected void setClick(View v) {
        switch (v.getId()) {
            case R.id.pay_parking_back:
                // Back closes this screen and also the scanner screen if it is still open, so the
                // user doesn't land on the scanner again.
                finishActivity();
                if (CaptureActivity.instance != null) {
                    CaptureActivity.instance.finish();
                }
                break;
            case R.id.linear_pay_parking_ticket:
                // The ticket picker is offered only for plate-based orders; scanned orders take
                // their coupon amount from the scan reply.
                if (!THIS_IS_SCAN) {
                    openActivity(AvailableParkingTicketActivity.class);
                }
                break;
            case R.id.parking_micro_channel_pay:
                // Payment codes are 2 WeChat, 3 Alipay, 4 UnionPay and 5 balance. Each case marks
                // its own indicator as checked and clears the other three.
                select_payment_method = 2;
                parking_micro_channel_pay_image.setImageResource(R.drawable.invoice_addressee_true);
                parking_alipay_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_cup_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_balance_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                break;
            case R.id.parking_alipay_pay:
                select_payment_method = 3;
                parking_micro_channel_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_alipay_pay_image.setImageResource(R.drawable.invoice_addressee_true);
                parking_cup_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_balance_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                break;
            case R.id.parking_cup_pay:
                select_payment_method = 4;
                parking_micro_channel_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_alipay_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_cup_pay_image.setImageResource(R.drawable.invoice_addressee_true);
                parking_balance_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                break;
            case R.id.parking_balance_pay:
                select_payment_method = 5;
                parking_micro_channel_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_alipay_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_cup_pay_image.setImageResource(R.drawable.invoice_addressee_false);
                parking_balance_pay_image.setImageResource(R.drawable.invoice_addressee_true);
                break;
            case R.id.pay_parking_determine:
                MobclickAgent.onEvent(this, "pay_paysure");
                //判断是否有已获取的停车费用等数据对象
                if (paymentDetailsEntity != null || THIS_IS_SCAN) {
                    if (scanPayDetailsEntity != null || !THIS_IS_SCAN) {
                        // The test uses the parking fee text (feesum), not the charge after
                        // coupons. For example, "0.00" shows "no payment needed" and closes
                        // without contacting the server.
                        if (Double.parseDouble(pay_parking_stop_money.getText().toString()) > 0) {
                            // Only WeChat and Alipay get a fresh order number here. UnionPay sends
                            // an empty order_no, and balance sends whatever pay_order_number
                            // currently holds.
                            switch (select_payment_method) {
                                case 2:
                                    pay_order_number = microPayUtil.genOutTradNo();
                                    break;
                                case 3:
                                    pay_order_number = getOutTradeNo();
                                    break;
                            }
                            StartPayParkingRequest();
                        } else {
                            showShortToast("此订单无须支付");
                            finishActivity();
                        }
                    } else {
                        showShortToast("当前没有数据");
                        finishActivity();
                    }
                } else {
                    showShortToast("当前没有数据");
                    finishActivity();
                }
                break;
        }
    }

    //获取停车费用等数据
    public void RedWalletChangeRequest() {
        // Requests the plate's settlement: fee, parking details and the best coupon, optionally
        // overridden by the coupon fields. The reply fills paymentDetailsEntity through setData.
        startProgressDialog();
        params = new RequestParams();
        params.put("connector", "CarRecordSettlement");
        // An empty userid still allows a fee lookup when nobody is logged in.
        if (etcpsqUser.selectKey() == null) {
            params.put("userid", "");
        } else {
            params.put("userid", etcpsqUser.selectKey());
        }
        params.put("car", car);
        params.put("type", "2");
        params.put("paltform", "2");
        if (code != null) {
            params.put("ownercode",code);
        }
        if (coupon_value != null) {
            params.put("value",coupon_value);
        }
        if (coupon_type != null) {
            params.put("coupon_type",coupon_type);
        }
        HttpUtil.get("https://parking-api.example/ETCPAPP/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                // Status values: 0 server error; 1 data loaded; 3 not in a payable lot; 4
                // long-term rental; 5 already paid (each of 3 to 5 closes the screen); "错误" bad
                // data. The status holds one value, so at most one branch runs.
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
                    showShortToast("访问服务器错误");
                    stopProgressDialog();
                } else if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
                    paymentDetailsEntity = PaymentDetailsJson.PaymentDetails(content);
                    setData(paymentDetailsEntity);
                    stopProgressDialog();
                }
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("3")) {
                    stopProgressDialog();
                    showShortToast("不在可支付停车场内，请刷新列表");
                    finishActivity();
                }
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("4")) {
                    stopProgressDialog();
                    showShortToast("长租车辆,无需交费，请刷新列表");
                    finishActivity();
                }
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("5")) {
                    stopProgressDialog();
                    showShortToast("已被付款，请刷新列表");
                    finishActivity();

                }
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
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

    //获取扫码的停车费用和停车券数据
    public void ScanDataRequest() {
        // Requests the settlement for a scanned tag. A reply with status 1 fills
        // scanPayDetailsEntity through setScanData.
        startProgressDialog();
        params = new RequestParams();
        params.put("connector", "NfcSettlement");
        params.put("userid", etcpsqUser.selectKey());
        params.put("nfcid", nfcId);
        HttpUtil.get("https://parking-api.example/ETCPAPP/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
                    showShortToast("访问服务器错误");
                    stopProgressDialog();
                } else if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
                    scanPayDetailsEntity = ScanPayDetailsJson.ScanPayDetails(content);
                    setScanData(scanPayDetailsEntity);
                    stopProgressDialog();
                } else if (PublicStatusJson.JudgeStatus(content).get("status").equals("2")) {
                    stopProgressDialog();
                    showShortToast("未发现订单");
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


    //给UI控件赋值
    public void setData(PaymentDetailsEntity paymentDetailsEntity) {
        // feesum (the parking fee) goes into pay_parking_stop_money, which the confirm click
        // checks. fee (the amount actually charged) goes into the total text, which
        // StartPayParkingRequest and the payment SDKs read.
        pay_parking_park_card.setText(paymentDetailsEntity.car);
        pay_parking_park_name.setText(paymentDetailsEntity.parkname);
        pay_parking_stop_time.setText(paymentDetailsEntity.time);
        pay_parking_stop_money.setText(paymentDetailsEntity.feesum);
        pay_parking_disbursements_text.setText(paymentDetailsEntity.fee);
        // The bind-card link appears only when nowbank is exactly "未验证".
        if (paymentDetailsEntity.nowbank.equals("未验证")) {
            pay_parking_now_binding_card.setVisibility(View.VISIBLE);
        } else {
            pay_parking_now_binding_card.setVisibility(View.GONE);
        }
        // When resulttype is "3", the coupon is shown as free hours (hbfreetime); otherwise it is
        // shown as money (hb).
        if (paymentDetailsEntity.resulttype.equalsIgnoreCase("3")) {
            pay_parking_ticket.setText(paymentDetailsEntity.hbfreetime + "小时");
        } else {
            pay_parking_ticket.setText(paymentDetailsEntity.hb + "元");
        }
    }

    //给UI控件赋值
    public void setScanData(ScanPayDetailsEntity scanPayDetailsEntity) {
        // Scan mode has no plate to show, and its coupon is always displayed as money.
        pay_parking_park_name.setText(scanPayDetailsEntity.parkname);
        pay_parking_stop_time.setText(scanPayDetailsEntity.time);
        pay_parking_stop_money.setText(scanPayDetailsEntity.feesum);
        pay_parking_disbursements_text.setText(scanPayDetailsEntity.fee);
        pay_parking_ticket.setText(scanPayDetailsEntity.hb + "元");
    }

    /**
     * Registers the payment with the server before any SDK is launched. Fields are filled from the
     * entity matching the current mode, and the charge is read from the total TextView.
     */
    public void StartPayParkingRequest() {
        startProgressDialog();
        params = new RequestParams();
        params.put("connector", "CarOwnerPayMent");
        params.put("userid", etcpsqUser.selectKey());
        // UnionPay sends no order number; its transaction number (tn) comes back in this request's
        // reply instead.
        if (select_payment_method == 4) {
            params.put("order_no", "");
        } else {
            params.put("order_no", pay_order_number);
        }
        // state derives from the total charge. Above zero it is "1" for balance and "2" for
        // external channels. At zero or below it is "3", with red_pay "1", which forces status
        // "5". For example, total "0" gives state "3" and status "5".
        if (Double.parseDouble(pay_parking_disbursements_text.getText().toString()) > 0) {
            red_pay = "0";
            if (select_payment_method == 5) {
                params.put("state", "1");
            } else {
                params.put("state", "2");
            }
        } else {
            red_pay = "1";
            params.put("state", "3");
        }
        if (red_pay.equals("1")) {
            params.put("status", "5");
        } else {
            // Maps the payment method to the server's channel code: WeChat 2→"2", Alipay 3→"4",
            // UnionPay 4→"3", balance 5→"".
            switch (select_payment_method) {
                case 1:
                    params.put("status", "1");
                    break;
                case 2:
                    params.put("status", "2");
                    break;
                case 3:
                    params.put("status", "4");
                    break;
                case 4:
                    params.put("status", "3");
                    break;
                case 5:
                    params.put("status", "");
                    break;
            }
        }
        params.put("type", "2");
        params.put("paltform", "2");
        // Scan mode sends the scanned order's id, code, fee and coupon with an empty plate. Plate
        // mode sends the plate, the coupon details and the fee shown in the total TextView.
        if (THIS_IS_SCAN) {//扫码支付
            params.put("order_id", scanPayDetailsEntity.orderId);
            params.put("code", scanPayDetailsEntity.code);
            params.put("fee", scanPayDetailsEntity.fee);
            params.put("hb", scanPayDetailsEntity.hb);
            params.put("Orderno", "");
            params.put("car", "");
        } else {
            params.put("car", car);
            params.put("hbfreetime", paymentDetailsEntity.hbfreetime);
            params.put("hbaccount", paymentDetailsEntity.hbaccount);
            params.put("code", paymentDetailsEntity.code);
            params.put("fee", pay_parking_disbursements_text.getText().toString());
            params.put("hb", paymentDetailsEntity.hb);
        }
        HttpUtil.get("https://parking-api.example/ETCPAPP/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
                    showShortToast("访问服务器错误");
                    stopProgressDialog();
                } else if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
                    stopProgressDialog();
                    // The total is re-read here. A positive charge hands off to the chosen
                    // channel; anything else has already been settled by the server, so the screen
                    // closes.
                    if (Double.parseDouble(pay_parking_disbursements_text.getText().toString()) > 0) {
                        switch (select_payment_method) {
                            case 2:
                                // WeChat receives the total after VerificationUtil.changeY2F,
                                // together with the order number generated on confirm.
                                microPayUtil.StartMicroPay(PayParkingActivity.this, "ETCP停车费用", VerificationUtil.changeY2F(pay_parking_disbursements_text.getText().toString()), pay_order_number);
                                break;
                            case 3:
                                //---------------------------------------开始获取支付宝的数据------------------------------------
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
                                //---------------------------------------结束获取支付宝的数据------------------------------------
                                break;
                            case 4:
                                //---------------------------------------开始获取银联的数据------------------------------------
                                if (CUPayJson.CUPay(content) != null) {
                                    String respCode = CUPayJson.CUPay(content).get("respCode").toString();
                                    String tn = CUPayJson.CUPay(content).get("tn").toString();
                                    UPPayAssistEx.startPayByJAR(PayParkingActivity.this, com.unionpay.uppay.PayActivity.class, null, null, tn, respCode);
                                } else {
                                    showShortToast("服务器返回数据错误");
                                }
                                break;
                            // Balance payment is completed by this server request itself, so
                            // success closes the screen directly.
                            case 5:
                                showShortToast("支付成功");
                                finishActivity();
                                break;
                        }
                    } else {
                        showShortToast("本次支付0元");
                        finishActivity();
                    }
                }
                // Status 2 means the balance cannot cover the charge; the screen stays open so
                // another method can be chosen.
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("2")) {
                    showShortToast("余额不足本次扣款");
                    stopProgressDialog();
                } else if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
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


    //------------------------------------开始支付宝---------------------------------------------

    //发起支付宝支付
    public void Alipay() {
        // 订单信息
        String orderInfo = getOrderInfo("停车费", "ETCP停车费用", pay_parking_disbursements_text.getText().toString());
        // 对订单做了RSA 签名
        String sign = sign(orderInfo);
        // Only the signature is URL-encoded. If encoding fails, the stack trace is printed and the
        // unencoded signature is used.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        // PayTask.pay blocks until the user finishes in Alipay, so it runs off the main thread.
        // Its raw result string is posted to the handler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayParkingActivity.this);
                // 调用支付接口
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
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
        orderInfo += "&notify_url=" + "\"" + "http://parking-api.example/Pay/alipayAPP.aspx" + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";
        // Each pair has the form key="value" and is joined with &. out_trade_no reads
        // pay_order_number, so the confirm click must have generated it, and total_fee is the yuan
        // text from the total TextView.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 自定义的订单号
     */
    public String getOutTradeNo() {
        // The key is ten digits of month, day, hour, minute and second, followed by the decimal
        // text of a random int (possibly starting with a minus sign), cut to 15 characters. That
        // keeps the first five characters of the random part.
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
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Signs the whole order string with SignUtils using RSA_PRIVATE; the result is URL-encoded
        // by the caller.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Appended after the signature so Alipay knows the sign is RSA.
        return "sign_type=\"RSA\"";
    }

    //支付宝
    @SuppressLint("HandlerLeak")
    Handler alipayHandler = new Handler() {
        // Runs on the main thread. Message 1 carries Alipay's result string; message 2 starts
        // Alipay after the server has accepted the payment.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Result parses the raw string. "9000" means success and closes the screen.
                    // "8000" means the result is still being confirmed, so the screen stays open.
                    // Any other status is reported as a cancellation and closes the screen.
                    Result resultObj = new Result((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showShortToast("支付成功");
                        finishActivity();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showShortToast("支付结果确认中");
                        } else {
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
        }
    };

    //------------------------------------结束支付宝---------------------------------------------

    //------------------------------------开始银联支付---------------------------------------------
    //银联支付回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // UnionPay's reply arrives here. requestCode is not checked, and a missing intent is
        // ignored.
        if (data == null) {
            return;
        }

        // The values "success", "fail" and "cancel" (case-insensitive) each show a message and
        // close the screen; any other value leaves the screen as it is.
        String payResult = data.getExtras().getString("pay_result");

        if (payResult.equalsIgnoreCase("success")) {
            showShortToast("支付成功！");
            finishActivity();
        } else if (payResult.equalsIgnoreCase("fail")) {
            showShortToast("支付失败！");
            finishActivity();
        } else if (payResult.equalsIgnoreCase("cancel")) {
            showShortToast("用户取消了支付");
            finishActivity();
        }
    }
    //------------------------------------结束银联支付---------------------------------------------

    /**
     * 开始设置可点击文字
     */

    //在java代码里面添加可点击文字 现在绑卡
    private SpannableString setSpanClick() {


        // Tapping the link opens the add-card screen for a logged-in user and the login screen
        // otherwise.
        OnClickListener onClickListener = new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (etcpsqUser.selectKey() != null) {
                    openActivity(AddCreditCardActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
            }
        };
        SpannableString spanableInfo = new SpannableString("绑定信用卡体验自动支付");
        Clickable clickableSpan = new Clickable(onClickListener);
        // Index 7 falls right after the first seven characters, so the click and blue color cover
        // only the trailing "自动支付". Editing the text means adjusting this index.
        spanableInfo.setSpan(clickableSpan, 7, spanableInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), 7,
                spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


    /**
     * Adapts a plain OnClickListener to ClickableSpan so that taps delivered by LinkMovementMethod
     * reach the listener built in setSpanClick.
     */
    class Clickable extends ClickableSpan implements OnClickListener {
        private OnClickListener onClickListener;

        public Clickable(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            onClickListener.onClick(v);
        }

    }

    /**
     * 结束设置可点击文字
     */
    //按返回键或者手机上具有返回功能的键时的操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here, mirroring the on-screen back button: close
        // this screen and the scanner, and consume the event. Repeats from a held key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finishActivity();
            if (CaptureActivity.instance != null) {
                CaptureActivity.instance.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
