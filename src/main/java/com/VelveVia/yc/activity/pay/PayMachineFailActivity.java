/*
 * Shows the result screen for a parking payment that failed or could not be confirmed. The
 * launcher passes two JSON strings as extras. onCreate parses them, and from the pay info it
 * derives a balance flag and a payment-method label before calling initView. initView reads the
 * trade status in the order pay status and picks one of two scroll panels. A failed trade gets the
 * amount-and-time panel; a missing or pending status gets a text line naming the payment method.
 * Any other trade status leaves both panels as the layout defines them.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.PayStatusDialogFragment;
import com.VelveVia.yc.entity.OrderPayStatusEntity;
import com.VelveVia.yc.entity.home.PayInfoEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.lorrodex.base.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 停车中->余额支付-> 请求返回失败
 */
public class PayMachineFailActivity extends BaseTitleBarActivity {

    /**
     * Parsed from the payInfoEntityStr extra. It stays null when that extra is absent, empty or
     * unparsable, which makes useBalance false and payWay empty.
     */
    private PayInfoEntity mPayInfoEntity;
    /**
     * Parsed from the orderPayStatusEntityStr extra; its trade status decides which panel initView
     * shows.
     */
    private OrderPayStatusEntity mOrderPayStatusEntity;
    /**
     * Panel shown only when the trade status equals the fail code; it carries the amount, the time
     * and a repay button.
     */
    private ScrollView blance;
    /**
     * Panel shown when the trade status is missing or pending; it holds the sentence built from
     * payWay.
     */
    private ScrollView third;
    private String payWay = "";
    private boolean useBalance = false;
    private String mPayInfoEntityStr = "";
    private String mOrderPayStatusEntityStr = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the application
     * context the finished screen's countdown passes.
     */
    public static void gotoPayMachineFailActivity(String orderPayStatusEntityStr, String payInfoEntityStr, Context context) {
        Intent intent = new Intent(context, PayMachineFailActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putString("payInfoEntityStr", payInfoEntityStr);
        bundle.putString("orderPayStatusEntityStr", orderPayStatusEntityStr);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_pay_fail);
        setTabTitle(getString(R.string.tips));

        mPayInfoEntityStr = getIntent().getStringExtra("payInfoEntityStr");
        if (mPayInfoEntityStr != null && !TextUtils.isEmpty(mPayInfoEntityStr)) {
            try {
                mPayInfoEntity = new Gson().fromJson(mPayInfoEntityStr, new TypeToken<PayInfoEntity>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mOrderPayStatusEntityStr = getIntent().getStringExtra("orderPayStatusEntityStr");
        Log.d("PayFlow", "PayMachineFailActivity mPayInfoEntityStr = " + mPayInfoEntityStr);
        Log.d("PayFlow", "PayMachineFailActivity mOrderPayStatusEntityStr = " + mOrderPayStatusEntityStr);
        Gson gson = new Gson();
        mOrderPayStatusEntity = null;
        try {
            // Gson returns null for null or empty input. The empty string sent when the finished
            // screen's countdown runs out therefore leaves this null, and initView shows the
            // pending panel.
            mOrderPayStatusEntity = gson.fromJson(mOrderPayStatusEntityStr, new TypeToken<OrderPayStatusEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both values must be set before initView, which reads them while filling the text line.
        useBalance = checkUseBalance(mPayInfoEntity);
        payWay = getPayWayName(mPayInfoEntity);
        initView();
    }

    /**
     * Returns true only when the pay status matches the self-pay success code, compared
     * case-insensitively. A null entity, null data or any other status gives false.
     */
    private boolean checkUseBalance(PayInfoEntity payInfoEntity) {
        if (payInfoEntity == null) {
            return false;
        }
        PayInfoEntity.DataEntity dataEntity = payInfoEntity.getData();
        if (dataEntity == null) {
            return false;
        }
        String payStatus = dataEntity.getPayStatus();
        if (PayInfoEntity.ETCP_SELF_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Empty input becomes "0", and unparsable input leaves d at 0. For example, "12.5" parses to
     * 12.5 and is passed to StringUtil.formatDecimal before being placed in the home_pay_money
     * template. The whole string then takes one size and color.
     */
    private CharSequence formatMoney(String money, int color, int textSize) {
        String moneyDis = formatText(money);
        double d = 0;
        try {
            d = Double.parseDouble(moneyDis);
        } catch (Exception e) {
        }
        SpannableTextBuilder spannableTextBuilder = SpannableTextBuilder.from(getString(R.string.home_pay_money, StringUtil.formatDecimal(d)));
        spannableTextBuilder.setTextSize(textSize);
        spannableTextBuilder.setTextColor(color);
        return spannableTextBuilder.build();
    }

    /**
     * A self-pay success maps to a fixed coupon label. A third-party or withhold success maps to a
     * label for the pay method, and an unknown method gets the generic third-party label. Every
     * other status, a null entity or null data gets that same generic label, except that null
     * cases return "".
     */
    private String getPayWayName(PayInfoEntity payInfoEntity) {
        if (payInfoEntity == null)
            return "";
        PayInfoEntity.DataEntity dataEntity = payInfoEntity.getData();
        if (dataEntity == null) {
            return "";
        }
        String payStatus = dataEntity.getPayStatus();
        if (PayInfoEntity.ETCP_SELF_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            return "无门槛停车券";
        } else if (PayInfoEntity.ETCP_TRD_PAY_SUCC.equalsIgnoreCase(payStatus) || PayInfoEntity.ETCP_WITHHOLD_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            String payMethod = dataEntity.getPayMethod();
            if (PayInfoEntity.PAY_METHOD_WECHAT.equalsIgnoreCase(payMethod)) {
                return "微信";
            } else if (PayInfoEntity.PAY_METHOD_ALIPAY.equalsIgnoreCase(payMethod)) {
                return "支付宝";
            } else if (PayInfoEntity.PAY_METHOD_FFAN.equalsIgnoreCase(payMethod)) {
                return "飞凡";
            } else {
                return "第三方";
            }
        }
        return "第三方";
    }


    private String formatText(String money) {

        return TextUtils.isEmpty(money) ? "0" : money;
    }

    /**
     * Both button handlers only close this screen; no repayment request is sent from here.
     */
    private void initView() {
        blance = (ScrollView) findViewById(R.id.sv_blance_fail);
        third = (ScrollView) findViewById(R.id.sv_third);
        findViewById(R.id.bt_finished_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETCPClickUtil.logEvent(mContext, "waitpay_complete");
                finish();
            }
        });
        // A null entity, null data or empty trade status lands here. An empty payWay, as when the
        // pay info did not parse, falls back to the generic third-party label.
        if (mOrderPayStatusEntity == null || mOrderPayStatusEntity.getData() == null || TextUtils.isEmpty(mOrderPayStatusEntity.getData().getTradeStatus())) {
            blance.setVisibility(View.GONE);
            third.setVisibility(View.VISIBLE);
            String wayName = TextUtils.isEmpty(payWay) ? "第三方" : payWay;
            TextView textView = (TextView) findViewById(R.id.tv_pay_way_dis);
            textView.setText(getString(R.string.fail_dis_format, wayName));
            return;
        }
        // FAIL is "3", the same code the finished screen uses to route a failed trade here.
        if (PayMachineFinishedActivity.FAIL.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
            blance.setVisibility(View.VISIBLE);
            third.setVisibility(View.GONE);
            setTabTitle(getString(R.string.pay_fail_text));
            TextView tv_amount = (TextView) findViewById(R.id.tv_amount);
            TextView tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
            Button bt_repay = (Button) findViewById(R.id.bt_repay);
            bt_repay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The time shown is the device clock when the screen is built, not a time taken from
            // the response.
            tv_pay_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // The amount stays blank unless the receivable fee is present. The figure shown is the
            // receivable fee.
            if (mOrderPayStatusEntity == null || mOrderPayStatusEntity.getData() == null || TextUtils.isEmpty(mOrderPayStatusEntity.getData().getReceivableFee())) {
                return;
            }
            // The amount is drawn in 0xff272727 at the sp_30 dimension converted to pixels.
            tv_amount.setText(formatMoney(mOrderPayStatusEntity.getData().getReceivableFee(), 0xff272727, (int) getResources().getDimension(R.dimen.sp_30)));
        } else if (PayStatusDialogFragment.PAYING.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
            blance.setVisibility(View.GONE);
            third.setVisibility(View.VISIBLE);
            String wayName = TextUtils.isEmpty(payWay) ? "第三方" : payWay;
            // On the self-pay path the method name is blanked, so the sentence is formatted with
            // an empty string.
            wayName = useBalance ? "" : wayName;
            TextView textView = (TextView) findViewById(R.id.tv_pay_way_dis);
            textView.setText(getString(R.string.fail_dis_format, wayName));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
