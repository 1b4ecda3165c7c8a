/*
 * Shows an order fetched from the URL passed in the launching Intent (fee, entry and exit times,
 * park name, coupon, pay amount) and lets the user pay it by WeChat, by Alipay, or by coupon alone
 * when nothing is left to pay. onCreate binds the views and starts the fetch. The response carries
 * separate ali and wx entries, each with its own amounts, and the bUseMicroPay/bUseAliPay pair
 * decides which entry is shown and submitted. Pressing pay posts that entry to the pay-order
 * endpoint, then either opens the success screen at once or hands off to the Alipay or WeChat
 * helper with the returned notify URL. Results reach PaySuccessActivity through its static fields,
 * which must be set before it starts.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.PayOrderEntity;
import com.VelveVia.yc.utils.SignUtils;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private RelativeLayout rlMicro;
    private RelativeLayout rlAlipay;
    private ImageView ivMicro;
    private ImageView ivAlipay;
    private Button btPay;
    private LinearLayout llCoupon;


    private TextView tvUseCoupons;
    private TextView tvResumPay;

    private TextView tvCost;
    private TextView tvEntranceTime;
    private TextView tvExitTime;
    private TextView tvParkingName;
    private TextView tvAlipayMethod;

    /**
     * Endpoint for the order fetch, read from the "url" extra in onCreate; it is null when the
     * extra is absent.
     */
    private String ExtraUrl;


    private PayOrderEntity mPayOrderEntity;
    /**
     * The entry (ali or wx) that is currently shown and later submitted. showDetialsRoadSide and
     * payOrderQR reassign it from the selection flags and leave it as is when both flags are
     * false.
     */
    private PayOrderEntity.OrderDetialInfos.OrderDetialInfo mOrderDetialInfo = null;
    /**
     * Selection flags with at most one true. They start on WeChat, switchPaymethod flips both
     * together, and showDetialsRoadSide clears both when the pay amount is not above zero, which
     * selects coupon-only payment.
     */
    private boolean bUseMicroPay = true;
    private boolean bUseAliPay = false;
    private LinearLayout mLlPaymethod;
    /**
     * Set when pay is pressed and cleared by every path that ends the attempt, so repeated taps
     * send only one request at a time.
     */
    private boolean isPaying = false;

    /**
     * Sends an empty parameter map to ExtraUrl and parses the body into mPayOrderEntity. The order
     * is shown only when code is 0 and both the ali and wx entries exist. Any other answer shows a
     * non-cancelable dialog whose button closes the activity, while a transport failure only shows
     * a toast and leaves the fields unset.
     */
    private void asyGetPayOrderQR() {
        showProgress();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        ETCPHttpUtils.request(this, ExtraUrl, params, new RequestCallback() {
            @Override
            public void onFailure(int code, Object o, Throwable e) {
                dismissProgress();

                ToastUtil.showResWithIcon(R.string.access_fail_or_time_out, R.drawable.toast_error_icon);

            }

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                mPayOrderEntity = new Gson().fromJson(result, new TypeToken<PayOrderEntity>() {
                }.getType());

                if (mPayOrderEntity.getCode() == 0 && mPayOrderEntity.getData().getAli() != null && mPayOrderEntity.getData().getWx() != null) {
                    // When isBanding is true, the selection moves from the default WeChat to
                    // Alipay before the first display; otherwise it stays on WeChat.
                    if (true == mPayOrderEntity.getData().isBanding()) {
                        switchPaymethod();
                        showDetials();
                    } else {
                        showDetialsRoadSide(mPayOrderEntity);
                    }

                } else {
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage(getString(R.string.payorder_error_dialog_message)).setPositiveButton(getString(R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View view, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                            finish();
                        }
                    });
                    DefaultDialogFragment defaultDialogFragment = builder.build();
                    defaultDialogFragment.setCancelable(false);
                    defaultDialogFragment.showDialog(PayOrderActivity.this);
                }
            }
        });
    }

    /**
     * Maps the selection to the payWay value sent with the order. No method selected gives
     * "coupon" and WeChat gives "weixin". Alipay gives "alipay_withholding" when isBanding is true
     * and "zhifubao" otherwise.
     */
    private String getPayMethodNameString() {
        if (false == bUseMicroPay && false == bUseAliPay) {
            return "coupon";
        } else if (true == bUseMicroPay) {
            return "weixin";
        } else if (true == bUseAliPay) {
            if (isBandingAliPay()) {
                return "alipay_withholding";
            } else {
                return "zhifubao";
            }
        } else {
            return "";
        }
    }

    private void gotoPaySuccessActivity() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);

    }

    /**
     * Marks the WeChat icon selected to match the initial flags. The payment-method section stays
     * hidden until showDetialsRoadSide sees a positive pay amount.
     */
    private void initViewQR() {
        rlMicro = findViewById(R.id.rl_micro);
        rlAlipay = findViewById(R.id.rl_alipay);
        ivMicro = findViewById(R.id.iv_micro_pay);
        ivAlipay = findViewById(R.id.iv_alipay);
        btPay = findViewById(R.id.bt_pay);
        mLlPaymethod = findViewById(R.id.ll_paymethod);
        tvAlipayMethod = findViewById(R.id.tv_alipay_method);

        tvCost = findViewById(R.id.tv_cost);
        tvEntranceTime = findViewById(R.id.tv_entranceTime);
        tvExitTime = findViewById(R.id.tv_exitTime);
        tvParkingName = findViewById(R.id.tv_parkingName);

        tvUseCoupons = findViewById(R.id.tv_use_coupons);

        tvResumPay = findViewById(R.id.tv_resume_pay);

        llCoupon = findViewById(R.id.ll_coupon);

        rlMicro.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        ivMicro.setImageResource(R.drawable.invoice_addressee_true);
        btPay.setOnClickListener(this);
        mLlPaymethod.setVisibility(View.GONE);
    }

    /**
     * Returns false until the order has loaded, so it can be called before the fetch completes.
     */
    private boolean isBandingAliPay() {
        boolean bandingPayFlag = false;
        if (mPayOrderEntity != null && mPayOrderEntity.getData() != null)
            bandingPayFlag = mPayOrderEntity.getData().isBanding();
        return bandingPayFlag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Runs only for a loaded order with code 0. With WeChat selected it shows the string-resource
     * error toast and stops. Otherwise (Alipay or coupon-only) it marks the success screen as a QR
     * payment and submits. Each early exit clears isPaying so the button works again.
     */
    private void payOrder() {
        if (null != mPayOrderEntity && mPayOrderEntity.getCode() == 0) {
            if (bUseMicroPay) {
                ToastUtil.showError(this.getString(R.string.please_intall_wechat_text));
                isPaying = false;
            } else {
                PaySuccessActivity.TYPE = PaySuccessActivity.TYPE_QR_PAY;
                payOrderQR();
            }
        } else {
            isPaying = false;
        }
    }

    /**
     * Posts the selected entry's amounts, coupon, park id and order id, plus the order-level nfcId
     * and deviceId, to the pay-order endpoint. It then handles the reply as described at each
     * branch below.
     */
    private void payOrderQR() {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        if (true == bUseAliPay) {
            mOrderDetialInfo = mPayOrderEntity.getData().getAli();
        } else if (true == bUseMicroPay) {
            mOrderDetialInfo = mPayOrderEntity.getData().getWx();
        }
        // When both flags are false neither branch above runs, so the entry picked by the last
        // showDetialsRoadSide call is submitted; that method assigns it before clearing the flags.
        params.put("payAmount", mOrderDetialInfo.getPayFee());
        params.put("couponCode", mOrderDetialInfo.getCouponCode());
        params.put("couponValue", mOrderDetialInfo.getCouponValue());
        params.put("parkId", mOrderDetialInfo.getParkid());
        params.put("payWay", getPayMethodNameString());
        params.put("orderId", mOrderDetialInfo.getOrderid());
        params.put("orderNo", "");
        params.put("source", "1");
        params.put("nfcId", mPayOrderEntity.getData().getNfcId());
        params.put("deviceId", mPayOrderEntity.getData().getDeviceId());

        // Stored for the success screen before the request is sent, so it is set even if the
        // payment later fails.
        PaySuccessActivity.orderId = mOrderDetialInfo.getOrderid();

        showProgress();

        ETCPHttpUtils.request(PayOrderActivity.this, UrlConfig.PAY_ORDER, params, new RequestCallback() {
            @Override
            public void onFailure(int code, Object o, Throwable e) {
                dismissProgress();
                isPaying = false;
                ToastUtil.showWithIcon(getString(R.string.pay_fail_text), R.drawable.toast_error_icon);

                ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
            }

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                isPaying = false;
                try {
                    JSONObject orderJson = new JSONObject(result);
                    if (orderJson.getString("code").equals("0")) {
                        if (bUseAliPay || bUseMicroPay) {
                            // With isBanding true and Alipay selected, a code-0 reply alone counts
                            // as paid: no SDK is started and the success screen opens directly.
                            // Amounts that cannot be parsed fall back to 0.
                            if (mPayOrderEntity.getData().isBanding() && true == bUseAliPay) {
                                ToastUtil.showSuccess(getString(R.string.pay_success_text));
                                try {
                                    PaySuccessActivity.coupon = Double.parseDouble(mOrderDetialInfo.getCouponValue());
                                } catch (Exception exception) {
                                    PaySuccessActivity.coupon = 0f;
                                }
                                try {
                                    PaySuccessActivity.amount = Double.parseDouble(mOrderDetialInfo.getPayFee());
                                } catch (Exception exception) {
                                    PaySuccessActivity.amount = 0f;
                                }

                                gotoPaySuccessActivity();
                                return;
                            }
                            // SDK payments need a non-blank notifyUrl in the response data;
                            // without one the attempt ends with an error toast and no payment
                            // screen.
                            JSONObject dataJson = new JSONObject(orderJson.getString("data"));
                            String notifyUrlString = "";
                            if (dataJson.has("notifyUrl") && !dataJson.getString("notifyUrl").trim().isEmpty())
                                notifyUrlString = dataJson.getString("notifyUrl").trim();
                            else {
                                ToastUtil.showError("notifyUrl is null");
                                ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
                                return;
                            }

                            try {
                                PaySuccessActivity.coupon = Double.parseDouble(mOrderDetialInfo.getCouponValue());
                            } catch (Exception exception) {
                                PaySuccessActivity.coupon = 0f;
                            }
                            if (true == bUseAliPay) {
                                PaySuccessActivity.amount = Double.parseDouble(mPayOrderEntity.getData().getAli().getPayFee());
                                aliPayment(mPayOrderEntity.getData().getAli().getOrderid(),
                                        mPayOrderEntity.getData().getAli().getPayFee(), notifyUrlString);
                            } else if (true == bUseMicroPay) {
                                PaySuccessActivity.amount = Double.parseDouble(mPayOrderEntity.getData().getWx().getPayFee());
                                // WeChat takes the total as integer cents: the fee is multiplied
                                // by 100 and truncated, so "5.5" gives 550.
                                int totalFee = (int) (Double.parseDouble(mPayOrderEntity.getData().getWx().getPayFee()) * 100);
                                String orderId = mPayOrderEntity.getData().getWx().getOrderid();
                                MicroPayUtil.pay(PayOrderActivity.this, getString(R.string.etcp_scan_pay), totalFee + "", orderId, notifyUrlString);
                            }

                        } else {
                            // Coupon-only payment: the code-0 reply settles the order. amount
                            // takes the full fee rather than the pay amount. For example, fee 8
                            // with coupon 10 shows 8 paid and 8 saved after the cap below.
                            ToastUtil.showWithIcon(getString(R.string.pay_success_text), R.drawable.toast_right_icon);
                            try {
                                PaySuccessActivity.amount = Double.parseDouble(mOrderDetialInfo.getFee());
                            } catch (Exception exception) {
                                PaySuccessActivity.amount = 0f;
                            }
                            try {
                                PaySuccessActivity.coupon = Double.parseDouble(mOrderDetialInfo.getCouponValue());
                            } catch (Exception exception) {
                                PaySuccessActivity.coupon = 0f;
                            }
                            // the shown discount never exceeds the order amount
                            if (PaySuccessActivity.amount < PaySuccessActivity.coupon) {
                                PaySuccessActivity.coupon = PaySuccessActivity.amount;
                            }
                            gotoPaySuccessActivity();
                        }

                    } else {
                        ToastUtil.showWithIcon(getString(R.string.pay_fail_text), R.drawable.toast_error_icon);

                        ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
                    }
                } catch (JSONException e) {
                    ToastUtil.showWithIcon(getString(R.string.pay_fail_text), R.drawable.toast_error_icon);
                    e.printStackTrace();
                    ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
                }
            }
        });

    }

    /**
     * Builds the Alipay order string of quoted key=value pairs and signs it with SignUtils.sign
     * and the key from BaseActivity. It URL-encodes the signature, appends it with sign_type RSA,
     * and passes the whole string to AlipayUtilsNew. SDK success opens the success screen; failure
     * opens PayFailedActivity and logs pay_warn_fail.
     */
    private void aliPayment(String orderId, String money, String notifyUrl) {
        String orderInfo = "partner=\"" + BaseActivity.PARTNER + "\"&seller_id=\"" + BaseActivity.SELLER + "\"&out_trade_no=\"" + orderId
                + "\"&subject=\"" + getString(R.string.etcp_scan_pay) + "\"&body=\"" + getString(R.string.etcp_scan_pay) + "\"&total_fee=\"" + money
                + "\"&notify_url=\"" + notifyUrl + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"&return_url=\"m.alipay.com\"";
        String sign = SignUtils.sign(orderInfo, BaseActivity.RSA_PRIVATE);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AlipayUtilsNew.payByAlipay(this, orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"", new AlipayUtilsNew.PayCallback() {
            @Override
            public void onSuccess() {
                gotoPaySuccessActivity();
            }

            @Override
            public void onFail(String message) {
                startActivity(new Intent(PayOrderActivity.this, PayFailedActivity.class));
                ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
            }
        });
    }


    /**
     * Toggles between Alipay and WeChat: the icon of the method being chosen gets
     * invoice_addressee_true, then both flags flip together. Call it only while exactly one flag
     * is true; with both false, both would become true.
     */
    private void switchPaymethod() {
        isPaying = false;
        if (true == bUseAliPay) {
            ivAlipay.setImageResource(R.drawable.invoice_addressee_false);
            ivMicro.setImageResource(R.drawable.invoice_addressee_true);
        } else if (true == bUseMicroPay) {
            ivAlipay.setImageResource(R.drawable.invoice_addressee_true);
            ivMicro.setImageResource(R.drawable.invoice_addressee_false);
        }
        bUseAliPay = !bUseAliPay;
        bUseMicroPay = !bUseMicroPay;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_micro:
            case R.id.rl_alipay:
                // A row switches the selection only when the other method is currently chosen, so
                // tapping the row that is already selected just refreshes the details.
                if (v.getId() == R.id.rl_micro ? bUseAliPay : bUseMicroPay) {
                    switchPaymethod();
                }
                showDetials();
                break;
            case R.id.bt_pay:
                if (false == isPaying) {
                    isPaying = true;
                    payOrder();
                }
                break;
        }
    }

    private void showDetials() {
        showDetialsRoadSide(mPayOrderEntity);
    }

    /**
     * Picks the entry for the current selection and fills the text views, adding the yuan unit to
     * amounts. It also decides the payment mode: a pay amount above zero shows the method chooser,
     * and anything else clears both flags.
     */
    private void showDetialsRoadSide(PayOrderEntity poe) {
        String tempString;
        Resources resources = getResources();
        if (true == bUseAliPay) {
            mOrderDetialInfo = poe.getData().getAli();
        } else if (true == bUseMicroPay) {
            mOrderDetialInfo = poe.getData().getWx();
        }
        // These labelled blocks only group the statements for each view; no break refers to the
        // labels.
        tv_cost:
        {
            tempString = mOrderDetialInfo.getFee() + resources.getString(R.string.unit_yuan);
            tvCost.setText(tempString);


        }
        tv_entranceTime:
        {
            tempString = mOrderDetialInfo.getCreateAt();

            tvEntranceTime.setText(tempString);
        }

        tv_exitTime:
        {
            tempString = mOrderDetialInfo.getExitAt();
            tvExitTime.setText(tempString);

        }

        tv_parkingName:
        {
            tempString = mOrderDetialInfo.getPark();
            tvParkingName.setText(tempString);

        }
        tv_use_coupons:
        {

            String couponString = mOrderDetialInfo.getCouponValue();
            String resumePayString = mOrderDetialInfo.getPayFee();
            tvResumPay.setText(resumePayString + resources.getString(R.string.unit_yuan));
            // The condition reduces to a non-empty coupon that parses above zero: "5" shows the
            // coupon row and "0" hides it.
            if (!TextUtils.isEmpty(couponString) && (TextUtils.isEmpty(couponString) || !(Double.parseDouble(couponString) <= 0f))) {
                tvUseCoupons.setText(couponString + resources.getString(R.string.unit_yuan));
                llCoupon.setVisibility(View.VISIBLE);
            } else {
                tvUseCoupons.setText("暂无可用优惠券");
                llCoupon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(resumePayString) && Double.parseDouble(resumePayString) > 0f) {
                mLlPaymethod.setVisibility(View.VISIBLE);
                // The Alipay label follows isBanding, matching the withholding path taken in
                // payOrderQR.
                tvAlipayMethod.setText(true == poe.getData().isBanding() ? R.string.alipay_auto_pay : R.string.alipay_pay);
                btPay.setText(R.string.goto_pay);
            } else {
                // With both flags cleared, getPayMethodNameString returns "coupon" and payOrder
                // submits, because it only stops when WeChat is selected.
                bUseAliPay = false;
                bUseMicroPay = false;
                mLlPaymethod.setVisibility(View.GONE);
                btPay.setText(R.string.pay);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * The url extra must be read before asyGetPayOrderQR runs, and the views must be bound before
     * its callback fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ExtraUrl = intent.getStringExtra("url");
        setContentView(R.layout.activity_pay_order);

        initViewQR();
        setTabTitle(getString(R.string.parking_fee_details));

        asyGetPayOrderQR();

    }
}
