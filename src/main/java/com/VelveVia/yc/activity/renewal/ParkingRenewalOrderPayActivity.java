/*
 * Shows the payment page for renewing a monthly parking space and sends the renewal order for
 * payment. onCreate reads the renewal info, the chosen space index, the price texts and the
 * discount flag from the launching Intent, then builds the views. The pay button stays disabled
 * until the user picks WeChat or Alipay. payOrder then signs the order parameters, posts them, and
 * stores the parsed response in mLongRentPayEntity. Alipay results come back through
 * AlipayUtilsNew's callback, while PAY_SUCCESS, PAY_FAIL and PAY_PAGE_CLOSE arrive as observer
 * notifications, and every payment outcome ends in gotoLongRentPayResultActivity.
 */
package com.VelveVia.yc.activity.renewal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.VelveVia.yc.activity.pay.PaySuccessActivity;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.parking.LongRentPayEntity;
import com.VelveVia.yc.entity.parking.ParkingRenewalEntity;
import com.VelveVia.yc.util.MathEtcp;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.VelveVia.yc.wxapi.WXPayEntryActivity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.URLUtil;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * 包月续费订单支付
 */

public class ParkingRenewalOrderPayActivity extends BaseTitleBarActivity implements View.OnClickListener,Observer {
    /**
     * Set to this in onCreate and used for click-event logging.
     */
    private Context mContext;

    // 微信支付
    private boolean bUseMicroPay = false;
    // 支付宝支付
    private boolean bUseAliPay = false;

    // 余额支付
    private boolean bUseBalancePay = true;

    /**
     * Disabled in initViews and enabled by the first click on a payment row, so payOrder can only
     * run once one of the two method flags is true.
     */
    private Button mPay;

    //微信支付
    private RelativeLayout rlMicro;
    private ImageView ivMicro;

    //支付宝支付
    private RelativeLayout rlAlipay;
    private ImageView ivAlipay;

    // 余额支付
    private LinearLayout llBalance;
    private ImageView ivBalancePay;

    /**
     * Serializable Intent extra. initViews and payOrder both read its fixed-location list at
     * childPosition, so it must be present and the index must be in range.
     */
    private ParkingRenewalEntity.ParkingRenewalInfo mParkingRenewalInfo;

    // 选中的固定车位位置
    private int childPosition;
    // 费用类型id
    private String feetypeId;

    private TextView mPayAmount;
    private TextView mTvActualAmount;// 本次实付
    private TextView mTvOldPayAmount;// 原价

    /**
     * Parsed response of the last order request. It is null until a response parses, and while it
     * is null the observer callbacks do not open the result page.
     */
    private LongRentPayEntity mLongRentPayEntity;
    /**
     * Rounded form of the incoming currentPrice extra. It is sent as the order price and forwarded
     * to the result page.
     */
    private String mAmount = "";
    private String initialPriceTxt = ""; // 原价
    private String currentPriceTxt = ""; // 当前支付价格
    private String privilegePriceTxt = ""; // 优惠折扣价格
    /**
     * Holds the currentPrice extra as received, without the MathEtcp rounding applied to mAmount.
     */
    private String currentPrice = ""; // 当前支付价格
    /**
     * Whether a discount applies. It decides whether the struck-through original price is shown
     * and is forwarded to the result page.
     */
    private boolean isPrivilege;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_parking_renewal_order_pay);
        setTabTitle(getString(R.string.pay_order));
        // getExtraes must run before initViews, because initViews dereferences mParkingRenewalInfo
        // and reads currentPriceTxt and initialPriceTxt.
        getExtraes();
        initViews();
        //点击埋点
        ETCPClickUtil.logEvent(mContext, "longrent_pay_order");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转包月续费支付结果页
     */
    private void gotoLongRentPayResultActivity(LongRentPayEntity entity, boolean isSuccess) {
        // Both the price and currentPrice extras carry the rounded mAmount. The share and pop-up
        // image extras are added only when the entity and its data are non-null; otherwise those
        // keys are absent from the Intent.
        Intent intent = new Intent(ParkingRenewalOrderPayActivity.this, LongRentPayResultActivity.class);
        intent.putExtra("price", mAmount);
        intent.putExtra("currentPrice", mAmount);
        intent.putExtra("initialPriceTxt", initialPriceTxt);
        intent.putExtra("currentPriceTxt", currentPriceTxt);
        intent.putExtra("privilegePriceTxt", privilegePriceTxt);
        if(entity != null) {
            LongRentPayEntity.LongRentPayInfo info = entity.getData();
            if (info != null) {
                intent.putExtra("shareEnabled", info.isShareEnabled());
                intent.putExtra("shareContent", info.getShareContent());
                intent.putExtra("shareTitle", info.getShareTitle());
                intent.putExtra("shareUrl", info.getShareUrl());
                intent.putExtra("shareImageUrl", info.getShareImageUrl());
                intent.putExtra("imgUrl", info.getPopImageUrl3x());
                intent.putExtra("textValue", info.getPopImageText());
            }
        }
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("isPrivilege", isPrivilege);
        startActivity(intent);
    }

    @Override
    public void onReceiverNotify (int action, Object data, int code) {
        // Notifications can arrive after finish() has been called, and returning early keeps a
        // closing page from starting the result page.
        if(isFinishing()) {
            return ;
        }
        // PAY_PAGE_CLOSE closes this page. Success and failure open the result page with the
        // stored order response, and do nothing if no order response was parsed.
        if(action == LogicActions.PAY_PAGE_CLOSE) {
            finish();
        } else if(action == LogicActions.PAY_SUCCESS) {// 支付宝、微信支付回调成功
            if (mLongRentPayEntity != null) {
                gotoLongRentPayResultActivity(mLongRentPayEntity, true);
            }
        } else if(action == LogicActions.PAY_FAIL){ // 支付宝、微信支付回调失败
            if (mLongRentPayEntity != null) {
                gotoLongRentPayResultActivity(mLongRentPayEntity, false);
            }
        }
    }

    @Override
    public void registerObserver() {
        // These are the three actions that onReceiverNotify handles.
        register(LogicActions.PAY_SUCCESS);
        register(LogicActions.PAY_FAIL);
        register(LogicActions.PAY_PAGE_CLOSE);
    }

    @Override
    public void onClick(View v) {
        // Both payment rows share one handler, which receives the clicked id to decide which
        // method to select.
        switch (v.getId()) {
            case R.id.rl_alipay:
            case R.id.rl_micro:
                switchPaymethod(v.getId());
                break;
            case R.id.ll_balance:
                switchBalancePay();
                break;
            case R.id.bt_pay:
                payOrder();
                break;
            default:
                break;
        }
    }


    /**
     * 判断是否使用 余额支付
     */
    private void switchBalancePay() {
        // The icon is chosen from the value before the toggle: when the flag is true, the
        // unchecked box is shown and the flag then flips to false.
        ivBalancePay.setImageResource(bUseBalancePay ? R.drawable.qrcode_bind_checkbox_no2
                : R.drawable.qrcode_bind_checkbox_yes);
        bUseBalancePay = !bUseBalancePay;
    }


    /**
     * 获取传入参数
     */
    private void getExtraes() {
        Intent intent = getIntent();
        mParkingRenewalInfo = (ParkingRenewalEntity.ParkingRenewalInfo) intent.getSerializableExtra("ParkingRenewalInfo");
        // Without this extra, childPosition keeps its field default of 0.
        childPosition = intent.getIntExtra("childPosition",childPosition);
        // mAmount is the currentPrice extra after MathEtcp rounding. The static
        // PaySuccessActivity.amount is set from it here and again after a successful order
        // response.
        mAmount = MathEtcp.roundStringToString(intent.getStringExtra("currentPrice"));
        PaySuccessActivity.amount = MathEtcp.roundString(mAmount);
        feetypeId = intent.getStringExtra("feetypeId");
        initialPriceTxt = intent.getStringExtra("initialPriceTxt");
        currentPriceTxt = intent.getStringExtra("currentPriceTxt");
        privilegePriceTxt = intent.getStringExtra("privilegePriceTxt");
        currentPrice = intent.getStringExtra("currentPrice");
        isPrivilege = intent.getBooleanExtra("isPrivilege",false);
    }


    /**
     * 加载控件
     */
    private void initViews() {
        // Nothing here is null- or range-checked, so a missing renewal info or an out-of-range
        // childPosition throws.
        int canDoPower = mParkingRenewalInfo.getFixedlocations().get(childPosition).getPlateNumbers().size();

        mPayAmount = (TextView) findViewById(R.id.tv_pay_amount);
        // tv_pay_amount gets the styled text from formatText, and tv_actual_amount gets the plain
        // price text.
        mPayAmount.setText(formatText(currentPriceTxt));
        mTvActualAmount = (TextView) findViewById(R.id.tv_actual_amount);
        mTvActualAmount.setText(currentPriceTxt);
        mTvOldPayAmount = (TextView) findViewById(R.id.tv_old_pay_amount);
        // When there is a discount but the original-price text is empty, the view stays visible
        // with its layout text and no strike-through.
        if(!isPrivilege){ // 非优惠时不显示原价
            mTvOldPayAmount.setVisibility(View.GONE);
        }else{
            if(!TextUtils.isEmpty(initialPriceTxt)){
                // The strike-through flag is OR-ed into the existing paint flags, so flags that
                // are already set are kept.
                mTvOldPayAmount.setText(initialPriceTxt);
                // 中划线
                mTvOldPayAmount.getPaint().setFlags(mTvOldPayAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        llBalance = (LinearLayout) findViewById(R.id.ll_balance);
        //微信支付
        rlMicro = (RelativeLayout) findViewById(R.id.rl_micro);
        //支付宝支付
        rlAlipay = (RelativeLayout) findViewById(R.id.rl_alipay);

        llBalance.setOnClickListener(this);
        rlMicro.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);


        ivBalancePay = (ImageView) findViewById(R.id.iv_balance_pay);
        ivMicro = (ImageView) findViewById(R.id.iv_micro_pay);
        ivAlipay = (ImageView) findViewById(R.id.iv_alipay);

        mPay = (Button) findViewById(R.id.bt_pay);
        mPay.setOnClickListener(this);
        mPay.setEnabled(false);
    }

    /**
     * Splits the price text before its last character and passes both pieces to the
     * customer_second_text format string, which is then colored and sized. For example, "30.00"
     * becomes "30.0" and "0". Empty or null input becomes "0", any one-character text is returned
     * unstyled, and if formatting throws, the plain text is returned.
     */
    private CharSequence formatText(String payStr) {
        String plainText = "0";
        if(TextUtils.isEmpty(payStr)) {
            plainText = "0";
            payStr = "0";
        } else {
            plainText = payStr;
        }
        CharSequence result = plainText;
        try {
            SpannableTextBuilder builder;
            int length = payStr.length();
            if(payStr.length() <= 1) {
                return payStr;
            }
            int splitIndex = length - 1;
            builder = SpannableTextBuilder.create(getString(R.string.customer_second_text, payStr.substring(0, splitIndex), payStr.substring(splitIndex)));
            builder.setTextColor(-52480);
            builder.setTextSize((int) getResources().getDimension(R.dimen.dip_20));
            result = builder.build();
        } catch (Exception e) {
            result = plainText;
        }
        return result;
    }

    /**
     * 切换支付方式
     */
    private void switchPaymethod(int vid) {
        // Any method click enables payment, and afterwards exactly one flag is true. With nothing
        // chosen, the clicked row is selected. When the clicked row differs from the current
        // choice, both flags and icons swap. Clicking the row already chosen changes nothing, so a
        // method cannot be deselected. For example, with Alipay chosen, a WeChat click gives
        // (false != true), so the choice swaps to WeChat.
        mPay.setEnabled(true);
            if (!bUseAliPay && !bUseMicroPay) {
                if (vid == R.id.rl_alipay) {
                    ivAlipay.setImageResource(R.drawable.qrcode_bind_checkbox_yes);
                    bUseAliPay = true;
                } else if (vid == R.id.rl_micro) {
                    ivMicro.setImageResource(R.drawable.qrcode_bind_checkbox_yes);
                    bUseMicroPay = true;
                }
            } else if ((vid == R.id.rl_alipay) != bUseAliPay) {
                // The icons are set from the flags before they are flipped below.
                if (true == bUseAliPay) {
                    ivAlipay.setImageResource(R.drawable.qrcode_bind_checkbox_no2);
                    ivMicro.setImageResource(R.drawable.qrcode_bind_checkbox_yes);
                } else if (true == bUseMicroPay) {
                    ivAlipay.setImageResource(R.drawable.qrcode_bind_checkbox_yes);
                    ivMicro.setImageResource(R.drawable.qrcode_bind_checkbox_no2);
                }
                bUseAliPay = !bUseAliPay;
                bUseMicroPay = !bUseMicroPay;
            }

    }


    /**
     * 支付方式
     *
     * 1、微信
     * 2、支付宝

     */
    private void payOrder() {
        // Because the button is gated on a method choice, bUseMicroPay false here means Alipay:
        // payWay is "1" for WeChat and "2" for Alipay.
        ETCPClickUtil.logEvent(mContext, bUseMicroPay ? "longrent_pay_wechat"
                : "longrent_pay_ali");
        // LinkedHashMap keeps insertion order, so the parameters reach URLUtil.getValidate and the
        // request in the order they are put here.
        LinkedHashMap<String, String> paras = new LinkedHashMap<>();
        paras.put("payWay", bUseMicroPay ? "1" : "2");
        paras.put("price", mAmount);
        paras.put("fixedlocationId",mParkingRenewalInfo.getFixedlocations().get(childPosition).getId());
        paras.put("feetypeId", feetypeId);
        paras.put("userId", UserManager.getUserId());
        paras.put("productName", getString(R.string.pay_body_longrent));
        paras.put("body", getString(R.string.pay_body_longrent));
        paras.put("returnUrl", getString(R.string.alipay_return_url));
        // The validate value is computed over the parameters put so far. validate itself and
        // source are added afterwards, so they are outside that computation.
        String validate = URLUtil.getValidate(UrlConfig.LONG_RENT_PAY_ORDER, paras);
        paras.put("validate", validate);
        paras.put("source", "1");

        // The progress dialog is dismissed first in both callbacks.
        showProgress();
        ETCPHttpUtils.request(UrlConfig.LONG_RENT_PAY_ORDER, paras ,
                new com.lorrodex.base.api.RequestCallback(){
                    @Override
                    public void onSuccess (String result) {
                        dismissProgress();
                        Gson gson = new Gson();
                        try {
                            // A parse error, or a null data object in the Alipay branch, throws
                            // into the catch below and shows the generic data-error toast.
                            mLongRentPayEntity = gson.fromJson(result, new TypeToken<LongRentPayEntity>() {
                            }.getType());
                            if (mLongRentPayEntity != null && mLongRentPayEntity.getCode() == 0) {
                                PaySuccessActivity.amount= MathEtcp.roundString(mAmount);
                                // Alipay needs the alipayJson order string from the response. When
                                // that string is empty, a non-cancelable dialog is shown instead,
                                // and its OK button closes this page.
                                if (bUseAliPay) {
                                    // 校验支付宝支付信息是否为空
                                    if(TextUtils.isEmpty(mLongRentPayEntity.getData().getAlipayJson())) {
                                        DefaultDialogFragment.Builder defaultDlgBuilder = new DefaultDialogFragment.Builder();
                                        defaultDlgBuilder.setMessage(getString(R.string.payorder_error_dialog_message))
                                                .setPositiveButton(getString(R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
                                                    @Override
                                                    public void onClick (View v, DialogFragment dialogFragment) {
                                                        dialogFragment.dismissAllowingStateLoss();
                                                        ParkingRenewalOrderPayActivity.this.finish();
                                                    }
                                                });
                                        DefaultDialogFragment dialogFragment = defaultDlgBuilder.build();
                                        dialogFragment.setCancelable(false);
                                        dialogFragment.showDialog(ParkingRenewalOrderPayActivity.this);
                                    } else {
                                        aliPayment(mLongRentPayEntity);
                                    }

                                } else if (true == bUseMicroPay) {
                                    // The static WXPayEntryActivity.TYPE_ETCP_CARD is set before
                                    // MicroPayUtil.pay. There is no result callback here; this
                                    // page reacts to PAY_SUCCESS and PAY_FAIL in onReceiverNotify.
                                    WXPayEntryActivity.TYPE_ETCP_CARD = 6;
                                    MicroPayUtil.pay(ParkingRenewalOrderPayActivity.this, getString(R.string.pay_body_longrent), mLongRentPayEntity.getData());
                                }
                            } else {
                                // A non-zero code shows the server's message, and a null parse
                                // result shows the generic error.
                                if (mLongRentPayEntity != null) {
                                    ToastUtil.showWithIcon(mLongRentPayEntity.getMessage(), R.drawable.toast_error_icon);
                                } else {
                                    ToastUtil.showResWithIcon(R.string.error_data, R.drawable.toast_error_icon);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.showResWithIcon(R.string.error_data, R.drawable.toast_error_icon);
                        }
                    }

                    @Override
                    public void onFailure (int errorCode, Object data, Throwable throwable) {
                        dismissProgress();
                        // The HTTP error code is formatted into the request_error_msg string.
                        String errMsg = getString(R.string.request_error_msg, errorCode);
                        ToastUtil.showWithIcon(errMsg, R.drawable.toast_error_icon);
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPayment(final LongRentPayEntity payEntity) {
        // Both outcomes open the result page; a failure first logs pay_longrent_fail and shows a
        // failure toast.
        AlipayUtilsNew.payByAlipay(this, payEntity.getData().getAlipayJson(), new AlipayUtilsNew.PayCallback() {
            @Override
            public void onSuccess() {
                gotoLongRentPayResultActivity(payEntity, true);
            }

            @Override
            public void onFail(String errMsg) {
                ETCPClickUtil.logEvent(getApplicationContext(), "pay_longrent_fail");
                ToastUtil.showWithIcon(getString(R.string.pay_fail_text), R.drawable.toast_error_icon);
                gotoLongRentPayResultActivity(payEntity, false);
            }
        });
    }
}
