/*
 * Shows one bad-debt parking order and lets the user settle it with account balance, WeChat Pay or
 * Alipay. onCreate reads the order id and loads the order detail. upDateViews then fills the fee
 * views, builds the two payment-method lists and enables the pay button. A tap on that button
 * calls requestWithHoldingPay, which splits the amount due between balance and one third-party
 * channel and posts it. parseResult then either finishes at once or hands off to the WeChat or
 * Alipay SDK helpers. The fee split is kept in weixinFee and alipayFee between the request and its
 * response, and payment outcomes come back through the Alipay callback or through
 * onReceiverNotify.
 */
package com.VelveVia.yc.activity.pay;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.AliRechargeEntity;
import com.VelveVia.yc.entity.BadDebtDetailEntity;
import com.VelveVia.yc.entity.WxPrePayBaseEntity;
import com.VelveVia.yc.funMap.ExpandCollapseHelper;
import com.VelveVia.yc.funMap.fragment.home.adapter.PaymentAdapter;
import com.VelveVia.yc.funMap.fragment.home.adapter.SelfPaymentAdapter;
import com.VelveVia.yc.funMap.fragment.home.adapter.TrdPaymentAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.PaymentEntity;
import com.VelveVia.yc.util.MathEtcp;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.DividerItemDecoration;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.VelveVia.yc.wxapi.WXPayEntryActivity;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.callback.MultiCallBack;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.StylePhrase;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBadDebtOrderActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private TextView mParkingName;
    private TextView mEntranceTime;
    private TextView mExitTime;
    private TextView mPlateNumber;
    private TextView mTotal;
    private TextView mParkingFee;
    private TextView mServeFee;
    private TextView mPayed;
    private TextView mActualValue;
    private LinearLayout mCostItems;
    private LinearLayout mLLServe;
    private ImageView mDownArrow;//展开收起按钮

    private RecyclerView mRvOtherPay;
    private RecyclerView mRvEtcpPay;
    private PaymentAdapter mOtherPayAdapter;
    private SelfPaymentAdapter mEtcpPayAdapter;

    /**
     * Static, so the value is shared by every instance of this screen; onCreate resets it so each
     * new page starts with the cost details collapsed.
     */
    private static boolean bOpened;//费用明细是否展开

    private String orderId;//清算订单号
    /**
     * Null until the detail request parses; every payment step dereferences it, which is why the
     * pay button stays disabled until upDateViews runs.
     */
    private BadDebtDetailEntity mBadDebtDetailEntity;//首次查询坏账订单实体

    private List<PaymentEntity> mTrdPayWaysEntities = new LinkedList<>();//第三方支付方式集合
    private List<PaymentEntity> mSelfPayWaysEntities = new LinkedList<>();//etcp支付方式集合

    /**
     * Trd selection starts with the first third-party way in showPayWays, and the adapter callback
     * keeps at most one entry.
     */
    private Set<String> mSelectTrdPayWays = new LinkedHashSet<>();
    private Set<String> mSelectSelfPayWays = new LinkedHashSet<>();

    private Button bBtPay;

    /**
     * Set by requestWithHoldingPay and read back in parseResult once the server answers, so these
     * fees describe the most recent request.
     */
    private double weixinFee = 0;
    private double alipayFee = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bad_debt_order);
        // The key matches the one written by getPayBadDebtOrderIntent; starting the screen without
        // extras throws here.
        orderId = getIntent().getExtras().getString("DEBT_ORDER_ID");
        bOpened = false;
        setTabTitle("坏账补交");
        initView();
        asyGetParkRecordDetial();
    }

    /**
     * Splits needPay into accountFee plus either weixinFee or alipayFee and posts them. Example:
     * needPay 30, userAccount 12, ways {6,2} gives accountFee 12, weixinFee 18, alipayFee 0. With
     * userAccount 50, accountFee is capped at 30 and both channel fees are 0.
     */
    private void requestWithHoldingPay() {
        final Set<String> payWays = getPayWays();
        showProgress();

        // A TreeMap orders the keys; copying into the LinkedHashMap below keeps that sorted order
        // in the request.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", orderId);
        params.put("source", "1");
        params.put("openId", "1");
        params.put("returnUrl", mContext.getString(R.string.alipay_return_url));

        double needPay = 0;
        try {
            // A value that cannot be parsed leaves needPay at 0 rather than aborting the request.
            needPay = MathEtcp.roundString(mBadDebtDetailEntity.getData().getNeedPay());
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        double accountFee = 0;
        try {
            accountFee = MathEtcp.roundString(mBadDebtDetailEntity.getData().getUserAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 余额支付时最多扣除应付金额
        if (payWays.contains("6")) {
            // Caps the balance deduction at the amount due; if the balance is smaller, the whole
            // balance is used.
            if (!(accountFee < needPay)) {
                accountFee = needPay;
            }
        } else {
            accountFee = 0;
        }

        // Any remainder goes to WeChat when "2" is selected, and otherwise to the Alipay field,
        // whether or not "17" was chosen.
        if (payWays.contains("2")) {
            weixinFee = needPay - accountFee;
            alipayFee = 0;
        } else {
            alipayFee = needPay - accountFee;
            weixinFee = 0;
        }

        params.put("accountFee",  MathEtcp.roundDoubleToString(accountFee));
        params.put("weixinFee",  MathEtcp.roundDoubleToString(weixinFee));
        params.put("alipayFee",  MathEtcp.roundDoubleToString(alipayFee));

        params.put("version", ETCPUtils.getVersionName());

        params.put("body", getString(R.string.pay_body_park));
        params.put("productName", getString(R.string.pay_body_park));
        params.put("appId", "");
        params.put("deviceIp", "");

        params.put("serviceFee", mBadDebtDetailEntity.getData().getServiceFee());
        params.put("payWays", StringUtil.join(payWays, ","));

        LinkedHashMap<String, String> realParams = new LinkedHashMap<>(params);

        ETCPHttpUtils.postRequest(mContext, UrlConfig.BAD_DEBT_PAY, realParams, new RequestCallback() {
            @Override
            public void onSuccess(String fullResult) {
                dismissProgress();
                Gson gson = new Gson();
                BaseEntity baseEntity = null;
                try {
                    baseEntity = gson.fromJson(fullResult, BaseEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only code 0 continues to payment; a body that fails to parse falls back to the
                // generic parse-error message.
                if (baseEntity != null && baseEntity.getCode() == 0) {
                    parseResult(fullResult);
                } else {
                    ToastUtil.showWithIcon(baseEntity != null ? baseEntity.getMessage() : getString(R.string.request_parser_msg_error), R.drawable.toast_error_icon);
                }
            }


            @Override
            public void onFailure(int reason, Object data, Throwable e) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.access_fail_or_time_out) + getString(R.string.error_code_format, reason), R.drawable.toast_error_icon);
            }
        });
    }

    /**
     * Rebuilds the selected pay-way codes from the adapters' check states rather than from the
     * mSelect sets. Each SparseBooleanArray key is used as a position in the matching entity list.
     * Self ways come first, then third-party ways, and the LinkedHashSet drops duplicates.
     */
    private Set<String> getPayWays() {
        Set<String> set = new LinkedHashSet<>();
        set.clear();

        SparseBooleanArray etcpBooleanArray = mEtcpPayAdapter.getCheckStates();
        SparseBooleanArray trdBooleanArray = mOtherPayAdapter.getCheckStates();

        int i = 0;
        int size = etcpBooleanArray.size();
        while (i < size) {
            int key = etcpBooleanArray.keyAt(i);

            if (etcpBooleanArray.valueAt(i))
                set.add(mSelfPayWaysEntities.get(key).getPayWayString());

            i++;
        }

        i = 0;
        size = trdBooleanArray.size();
        while (i < size) {
            int key = trdBooleanArray.keyAt(i);

            if (trdBooleanArray.valueAt(i))
                set.add(mTrdPayWaysEntities.get(key).getPayWayString());

            i++;
        }

        return set;
    }

    /**
     * Calls getPayWays again, so it reflects the adapters' state when the response arrives.
     * Balance alone covering everything (both channel fees 0) goes straight to success; otherwise
     * WeChat takes priority over Alipay when both codes are present.
     */
    private void parseResult(final String result) {
        final Set<String> payWays = getPayWays();
        if (payWays.contains("6") && weixinFee == 0 && alipayFee == 0) {
            gotoPaySuccessActivity();
        } else {
            String data;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                data = jsonObject.optString("data");
                if (payWays.contains("2")) {
                    // Only the "data" member is parsed for WeChat, while aliPayment below receives
                    // the full response body.
                    WxPrePayBaseEntity prePayEntity = JSON.parseObject(data, WxPrePayBaseEntity.class);
                    weiXinPayment(prePayEntity);
                } else {
                    if (payWays.contains("17")) {
                        aliPayment(result);
                    } else {
                        ToastUtil.showWithIcon("服务器返回未知支付方式", R.drawable.toast_error_icon);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showResWithIcon(R.string.request_parser_msg_error, R.drawable.toast_error_icon);
            }
        }
    }


    private void aliPayment(String result) {
        AliRechargeEntity entity = null;
        Gson gson = new Gson();
        try {
            entity = gson.fromJson(result, new TypeToken<AliRechargeEntity>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // A missing data object or an empty alipayJson means the SDK is never started, and only an
        // error toast is shown.
        if (entity != null && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getAlipayJson())) {

            AlipayUtilsNew.payByAlipay((Activity) mContext, entity.getData().getAlipayJson(), new AlipayUtilsNew.PayCallback() {
                @Override
                public void onSuccess() {
                    gotoPaySuccessActivity();
                }

                @Override
                public void onFail(String errorInfo) {
                    gotoPayFailedActivity();
                }
            });

        } else {
            ToastUtil.showError(getString(R.string.data_error));
        }
    }

    /**
     * Reuses RenewalPaySuccessActivity with the renewal_failed flag set. This screen is not
     * finished, so the user comes back to the order.
     */
    private void gotoPayFailedActivity() {
        Intent intent = new Intent(mContext, RenewalPaySuccessActivity.class);
        intent.putExtra("renewal_failed", true);
        intent.putExtra("amount", mBadDebtDetailEntity.getData().getNeedPay());
        startActivity(intent);
    }

    /**
     * Finishes this screen after launching the result page, so back navigation does not return to
     * a settled order.
     */
    private void gotoPaySuccessActivity() {
        Intent intent = new Intent(mContext, RenewalPaySuccessActivity.class);
        intent.putExtra("amount", mBadDebtDetailEntity.getData().getNeedPay());
        startActivity(intent);
        finish();
    }

    private void weiXinPayment(WxPrePayBaseEntity prePayEntity) {

        // The static flag is set before the SDK call so the WeChat result handler sees it. This
        // method itself reports no outcome; this screen reacts to PAY_RESULT in onReceiverNotify.
        WXPayEntryActivity.TYPE_ETCP_CARD = 5;

        MicroPayUtil.startPay(mContext, mContext.getString(R.string.pay_body_park), prePayEntity);
    }

    private void initView() {
        mParkingName = (TextView) findViewById(R.id.tv_parkingName);
        mPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mEntranceTime = (TextView) findViewById(R.id.tv_entranceTime);
        mExitTime = (TextView) findViewById(R.id.tv_exitTime);

        mTotal = (TextView) findViewById(R.id.tv_total);
        mParkingFee = (TextView) findViewById(R.id.tv_fee);
        mCostItems = (LinearLayout) findViewById(R.id.ll_cost_items);
        mActualValue = (TextView) findViewById(R.id.tv_actual_value);

        mLLServe = (LinearLayout) findViewById(R.id.ll_serve);
        mServeFee = (TextView) findViewById(R.id.tv_serve_fee);

        mPayed = (TextView) findViewById(R.id.tv_payed);
        mDownArrow = (ImageView) findViewById(R.id.iv_down_arrow);

        bBtPay = (Button) findViewById(R.id.bt_pay);
        bBtPay.setOnClickListener(this);
        // Disabled until upDateViews has a parsed order, because requestWithHoldingPay needs
        // mBadDebtDetailEntity.
        bBtPay.setEnabled(false);

        findViewById(R.id.iv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UriUtils.openUrl(v.getContext(), 9, "http://static.parking-app.example/m/copyright/chargingRule.html",
                        getString(R.string.user_help));
            }
        });

        findViewById(R.id.ll_total).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening rotates the arrow 0→180 and closing rotates it 180→360, which looks like
                // the start position. The next open can therefore begin again from 0.
                float from = bOpened ? 180 : 0;
                float to = bOpened ? 360 : 180;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mDownArrow, "rotation", from, to);
                if (bOpened) {
                    ExpandCollapseHelper.animateCollapsing((mCostItems));
                } else {
                    ExpandCollapseHelper.animateExpanding((mCostItems));
                }
                // Flipped before the animation starts; the expand or collapse chosen above used
                // the old value.
                bOpened = !bOpened;
                objectAnimator.setDuration(600);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();
            }
        });

        mRvOtherPay = (RecyclerView) findViewById(R.id.rv_other_pay);
        mRvEtcpPay = (RecyclerView) findViewById(R.id.rv_etcp_pay);
        // This divider is temporary: showPayWays removes every decoration on this list before
        // adding its own.
        mRvOtherPay.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    private void asyGetParkRecordDetial() {

        // Without a network nothing is loaded and the pay button stays disabled; the user has to
        // reopen the screen.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        } else {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("userId", UserManager.getUserId());
            params.put("synId", orderId);
            params.put("platform", "1");

            showProgress();
            ETCPHttpUtils.request(this, UrlConfig.BAD_DEBT_DETAIL, params,
                    new RequestCallback() {

                        @Override
                        public void onSuccess(String fullResult) {
                            dismissProgress();

                            Gson gson = new Gson();
                            try {
                                // A parse failure is only logged, so a null entity falls through
                                // to the parse-error toast below.
                                mBadDebtDetailEntity = gson.fromJson(fullResult, BadDebtDetailEntity.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (mBadDebtDetailEntity != null) {
                                if (mBadDebtDetailEntity.getCode() == 0)
                                    upDateViews();
                                else
                                    ToastUtil.showWithIcon(mBadDebtDetailEntity.getMessage(), R.drawable.toast_error_icon);
                            } else {
                                ToastUtil.showWithIcon(getString(R.string.request_parser_msg_error), R.drawable.toast_error_icon);
                            }
                        }

                        @Override
                        public void onFailure(int reason, Object data, Throwable e) {
                            dismissProgress();
                            ToastUtil.showWithIcon(getString(R.string.access_fail_or_time_out) + getString(R.string.error_code_format, reason), R.drawable.toast_error_icon);

                        }
                    });
        }
    }

    @Override
    public void onReceiverNotify(int type, Object object, int resultCode) {
        // A non-negative resultCode counts as success and a negative one as failure.
        if (LogicActions.PAY_RESULT == type) {
            if (resultCode >= 0) {
                gotoPaySuccessActivity();
                finish();
            } else {
                gotoPayFailedActivity();
            }

        }

        // FINISH_PAGE is checked separately, so it closes the page whether or not a PAY_RESULT was
        // handled.
        if (type == LogicActions.FINISH_PAGE) {
            finish();
        }
    }

    private void upDateViews() {
        mParkingName.setText(mBadDebtDetailEntity.getData().getParkName());
        mEntranceTime.setText(mBadDebtDetailEntity.getData().getEntranceTime());
        mExitTime.setText(mBadDebtDetailEntity.getData().getExitTime());
        mPlateNumber.setText(mBadDebtDetailEntity.getData().getPlateNumber());

        // All amounts come through the invoice_money format string as the server's strings,
        // without local rounding.
        mTotal.setText(getString(R.string.invoice_money, mBadDebtDetailEntity.getData().getParkingTotalFee()));        //停车总额
        mParkingFee.setText(getString(R.string.invoice_money, mBadDebtDetailEntity.getData().getReceivableFee()));      //停车费
        setServeFeeStylePhrase();                                                                            //服务费
        mPayed.setText(getString(R.string.invoice_money, mBadDebtDetailEntity.getData().getPaidFee()));                                                   //已支付
        mActualValue.setText(getString(R.string.invoice_money, mBadDebtDetailEntity.getData().getNeedPay()));                                              //实际支付

        showPayWays();
        // Publishes the amount due through a static field on PaySuccessActivity before any payment
        // starts.
        PaySuccessActivity.amount = MathEtcp.roundString(mBadDebtDetailEntity.getData().getNeedPay());

        bBtPay.setEnabled(true);
    }

    /**
     * Hides the service-fee row when the order is missing or the fee is zero, negative or
     * unparsable. When serviceFeeSwitch is "0", it shows the fee grey and struck through, followed
     * by a red bracketed marker; otherwise it shows the plain formatted fee.
     */
    private void setServeFeeStylePhrase() {
        if (mBadDebtDetailEntity == null) {
            mLLServe.setVisibility(View.GONE);
        } else {
            double serviceFee = 0;
            try {
                serviceFee = MathEtcp.roundString(mBadDebtDetailEntity.getData().getServiceFee());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (serviceFee <= 0) {
                mLLServe.setVisibility(View.GONE);
            } else {
                mLLServe.setVisibility(View.VISIBLE);

                if ("0".equals(mBadDebtDetailEntity.getData().getServiceFeeSwitch())) {
                    // StylePhrase styles the {} part and the [] part separately; the strikethrough
                    // is added to the brace part only.
                    StylePhrase stylePhrase = new StylePhrase(String.format("{%s元} [（免）]", mBadDebtDetailEntity.getData().getServiceFee()));
                    stylePhrase.setBraceColor(getResources().getColor(R.color.color_979797)).setBracketColor(getResources().getColor(R.color.c_e73f34));
                    stylePhrase.getBraceBuilder().addSpan(new StrikethroughSpan());
                    mServeFee.setText(stylePhrase.build());
                } else {
                    mServeFee.setText(getString(R.string.invoice_money, mBadDebtDetailEntity.getData().getServiceFee()));
                }
            }
        }

    }

    private void showPayWays() {

        if (mBadDebtDetailEntity != null) {
            List<HomeCardEntity.DataEntity.SelfPayWaysEntity> selfPayWaysEntities = mBadDebtDetailEntity.getData().getSelfPayWays();
            // Converted entries are appended to the field lists, whose indices must line up with
            // the adapter positions used by getPayWays.
            for (HomeCardEntity.DataEntity.SelfPayWaysEntity entity : selfPayWaysEntities) {
                PaymentEntity converted = PaymentEntity.convertSelfPayWaysEntity(entity);
                mSelfPayWaysEntities.add(converted);
            }

            List<HomeCardEntity.DataEntity.TrdPayWaysEntity> trdPayWaysEntities = mBadDebtDetailEntity.getData().getTrdPayWays();

            mSelectTrdPayWays.clear();
            for (HomeCardEntity.DataEntity.TrdPayWaysEntity entity : trdPayWaysEntities) {
                PaymentEntity converted = PaymentEntity.convertTrdPayWaysEntity(entity);
                mTrdPayWaysEntities.add(converted);

                // Only the first third-party way is preselected.
                if (mSelectTrdPayWays.isEmpty()) {
                    mSelectTrdPayWays.add(converted.getPayWayString());
                }
            }

            //第三方支付方式
            mOtherPayAdapter = new TrdPaymentAdapter(mContext, mTrdPayWaysEntities, mSelectTrdPayWays);
            mOtherPayAdapter.setDefaultChoiceMode(1);
            mOtherPayAdapter.setMultiCallBack(mRvOtherPay, new MultiCallBack<View, PaymentEntity>() {
                @Override
                public void execute(View parent, PaymentEntity paymentEntity) {
                    // Clearing before adding keeps a single third-party choice in
                    // mSelectTrdPayWays.
                    mSelectTrdPayWays.clear();
                    String payWayString = paymentEntity.getPayWayString();
                    if (paymentEntity.isSelect()) {
                        mSelectTrdPayWays.add(payWayString);
                    } else {
                        mSelectTrdPayWays.remove(payWayString);
                    }
                }
            });

            //ETC卡支付方式
            mEtcpPayAdapter = new SelfPaymentAdapter(mContext, mSelfPayWaysEntities, mSelectSelfPayWays);
            mEtcpPayAdapter.setBadBalanceStyle(true);//设置坏账订单样式
            mEtcpPayAdapter.setDefaultChoiceMode(2);
            mEtcpPayAdapter.setMultiCallBack(mRvEtcpPay, new MultiCallBack<View, PaymentEntity>() {
                @Override
                public void execute(View parent, PaymentEntity paymentEntity) {
                    // Unlike the third-party list, the self-pay ways are added or removed one by
                    // one, so several can be selected together.
                    String payWayString = paymentEntity.getPayWayString();
                    if (paymentEntity.isSelect()) {
                        mSelectSelfPayWays.add(payWayString);
                    } else {
                        mSelectSelfPayWays.remove(payWayString);
                    }
                }
            });

            // One decoration instance is shared by both RecyclerViews.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, 1);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.xian));

            mRvOtherPay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRvOtherPay.setAdapter(mOtherPayAdapter);
            while (mRvOtherPay.getItemDecorationCount() > 0) mRvOtherPay.removeItemDecorationAt(0);
            mRvOtherPay.addItemDecoration(dividerItemDecoration);

            mRvEtcpPay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRvEtcpPay.setAdapter(mEtcpPayAdapter);
            mRvEtcpPay.addItemDecoration(dividerItemDecoration);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pay://补交按钮
                requestWithHoldingPay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerObserver() {
        register(LogicActions.FINISH_PAGE);
        register(LogicActions.PAY_RESULT);
    }

    /**
     * Builds the launch intent under the extra key that onCreate reads; synId becomes orderId.
     */
    public static Intent getPayBadDebtOrderIntent(Context context, String synId) {
        Intent intent = new Intent(context, PayBadDebtOrderActivity.class);
        intent.putExtra("DEBT_ORDER_ID", synId);
        return intent;
    }
}
