/*
 * Shows the user's wallet balance and lets them top it up through Alipay or WeChat, through a
 * rechargeable-card web page, or open the balance history screen. onCreate binds the views and
 * loads the promo titles once. onResume sets PaySuccessActivity.TYPE and refetches the balance
 * each time the screen returns. The top-up dialog checks the amount and stores it in the static
 * PaySuccessActivity.amount. It then requests a payment order from the server and passes the
 * returned payload to the Alipay or WeChat pay helper. Network replies arrive in RequestCallback
 * methods that update the views and toasts directly.
 */
package com.VelveVia.yc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.PaySuccessActivity;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.AliRechargeEntity;
import com.VelveVia.yc.entity.BalanceAndPrepaidEntity;
import com.VelveVia.yc.entity.CurrentOfferEntity;
import com.VelveVia.yc.entity.WxPrePayBaseEntity;
import com.VelveVia.yc.util.SoftKeyboardTools;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.NetStateHelper;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额与充值
 */
public class BalanceAndPrepaidActivity extends BaseTitleBarActivity {

    /**
     * Shows the amount string exactly as the balance request returns it, with no formatting.
     */
    private TextView mTvYue;
    private TextView mTvDetail;

    private LinearLayout mBtnAlipay;
    private LinearLayout mBtnWeChat;
    private LinearLayout mBtnRechargeableCard;


    /**
     * These dialog views are rebound each time showPrepaidDialog runs, and the dialog's listeners
     * reach them through these fields rather than through locals.
     */
    private EditText mEditMoney;
    private Button mBtnCancel;
    private Button mBtnOk;
    private TextView mTvMsg;
    private TextView mTvSubTitle;
    private TextView mTvMainTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_prepaid_layout);
        setTabTitle(getString(R.string.payment));
        initView();
        registerListener();

        // Called only here, so the titles load once per creation, while the balance refresh sits
        // in onResume.
        getCurrent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTvYue = (TextView) findViewById(R.id.balance_tv_yue);
        mTvDetail = (TextView) findViewById(R.id.balance_tv_detail);
        mBtnAlipay = (LinearLayout) findViewById(R.id.balance_btn_alipy);
        mBtnWeChat = (LinearLayout) findViewById(R.id.balance_btn_wechat);
        mBtnRechargeableCard = (LinearLayout) findViewById(R.id.balance_btn_rechargeable_card);
        mTvMainTitle = (TextView) findViewById(R.id.maintile);
        mTvSubTitle = (TextView) findViewById(R.id.subtitle);
    }

    /**
     * 注册监听器
     */
    private void registerListener() {
        /**
         * 支付宝充值
         */
        mBtnAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrepaidDialog(true);
            }
        });
        /**
         * 微信充值
         */
        mBtnWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrepaidDialog(false);
            }
        });

        /**
         * 充值卡充值
         */
        mBtnRechargeableCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current token and user id as query parameters on the card top-up page
                // URL, and trims the whole string before opening it in the web view.
                String recharge = (UrlConfig.RECHARGEABLE_CARD + "?token=" + UserManager
                        .getToken()+"&userId="+ UserManager
                        .getUserId()).trim();//充值卡充值
                UriUtils.openWebView(
                        BalanceAndPrepaidActivity.this,
                        22, recharge,
                        getString(R.string.rechargeable_card_title_text));
            }
        });
        /**
         * 余额明细
         */
        mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent("wallet_rech_detail");
                startActivity(new Intent(BalanceAndPrepaidActivity.this, BalanceDetailActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static field shared with PaySuccessActivity, set on every resume so it holds this value
        // before either pay flow can open that screen.
        PaySuccessActivity.TYPE = 2;
        getInfo();
    }

    /**
     * 获取余额信息
     */
    private void getInfo() {
        // When offline it shows a toast and sends no request, so the balance text keeps whatever
        // it showed before.
        if (!CheckNetwork.isAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        showProgress();
        ETCPHttpUtils.requestWithParams(this,
                UrlConfig.BALANCE_INFO, params, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissProgress();
                        BalanceAndPrepaidEntity entity = new Gson().fromJson(result, new TypeToken<BalanceAndPrepaidEntity>() {}.getType());
                        // Code 0 is success. The server's isUploadLog flag is also saved to
                        // preferences, so every balance fetch can overwrite it.
                        if (entity.getCode() == 0) {
                            String accountStr = entity.getData().getAmount();
                            mTvYue.setText(accountStr);
                            PreferenceTools.putValue("isUploadLog", entity.getData().getIsUploadLog());
                        } else {
                            ToastUtil.showWithIcon(entity.getMessage(),
                                    R.drawable.toast_error_icon);
                        }
                    }

                    @Override
                    public void onFailure(final int code, Object tag, Throwable error) {
                        dismissProgress();
                        // The toast embeds the failure code through the format string.
                        ToastUtil.showWithIcon(getString(R.string.request_error_msg, code),
                                R.drawable.toast_error_icon);
                    }
                });
    }

    /**
     * 显示充值余额Dialog
     */
    private void showPrepaidDialog(final boolean isAlipay) {
        // Builds a new dialog on every tap. isAlipay picks which order request runs after the
        // amount passes validation.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.balance_prepaid_dialog_layout, null);
        dialog.setView(view);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mEditMoney = (EditText) view.findViewById(R.id.dialog_edt);
        mBtnCancel = (Button) view.findViewById(R.id.dialog_cancle);
        mBtnOk = (Button) view.findViewById(R.id.dialog_ok);
        mTvMsg = (TextView) view.findViewById(R.id.dialog_tv_msg);
        mEditMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the field when the first character typed into it is "0". For example,
                // typing 0 into an empty field leaves it empty, but typing 10 is kept.
                if (start == 0 && before == 0 && s.toString().equals("0")) {
                    mEditMoney.setText("");
                }
                // Fires on every change, including the one caused by the clearing setText above.
                onEvent("wallet_rech_input");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent("wallet_rech_conf");
                if (mEditMoney.getText().toString() == null || mEditMoney.getText().toString().isEmpty()) {
                    ToastUtil.showWithIcon(getString(R.string.balance_prepaid_dialog_error_msg),
                            R.drawable.toast_error_icon);
                    return;
                }
                // The first character must not be 0, and anything may follow. So 100 passes and
                // 0100 fails here.
                if (!mEditMoney.getText().toString().matches("[^0](\\s|\\S)*")) {
                    ToastUtil.showWithIcon(getString(R.string.balance_prepaid_dialog_zero_error_msg),
                            R.drawable.toast_error_icon);
                    return;
                }

                if (!NetStateHelper.getInstance(BalanceAndPrepaidActivity.this).isNetworkConnected()) {
                    ToastUtil.showError(getString(R.string.net_error));
                    return;
                }

                // Parses the text as a whole-unit int. This catches what the regex lets through,
                // for example -5, whose first character is not 0.
                if (Integer.parseInt(mEditMoney.getText().toString()) <= 0) {
                    ToastUtil.showWithIcon(getString(R.string.balance_prepaid_dialog_zero_error_msg),
                            R.drawable.toast_error_icon);
                    return;
                }
                // Closes the dialog before the keyboard is hidden and the order is requested. Any
                // exception while hiding the keyboard is only printed, so the payment still goes
                // ahead.
                dialog.cancel();

                // 点击确定隐藏软键盘
                try {
                    SoftKeyboardTools.hideSoftKeyboard(
                            BalanceAndPrepaidActivity.this,
                            BalanceAndPrepaidActivity.this.getCurrentFocus());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Saved statically before the order request, so it is in place when
                // PaySuccessActivity opens after an Alipay success.
                PaySuccessActivity.amount = Integer.parseInt(mEditMoney.getText().toString());

                if (isAlipay) { // 支付宝充值
                    onEvent("wallet_rech_alipay");
                    // The raw text, not the parsed int, is sent as the account parameter.
                    getOutTradeNoForAlipay(mEditMoney.getText().toString());
                } else { // 微信充值
                    onEvent("wallet_rech_wechat");
                    getOutTradeNoForWechat(mEditMoney.getText().toString());
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取充值凭证（无卡充值 - 支付宝充值）
     *
     * @param account
     *            充值金额
     */
    private void getOutTradeNoForAlipay(String account) {
        // The order request sends an empty carNumber and source "4", and uses the same charge
        // string for both subject and body.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("carNumber", "");
        params.put("account", account);
        params.put("source", "4");
        params.put("subject", this.getString(R.string.pay_body_charge));
        params.put("body", this.getString(R.string.pay_body_charge));
        params.put("returnUrl", this.getString(R.string.alipay_return_url));

        showProgress();
        ETCPHttpUtils.requestWithParams(this, UrlConfig.ALIPAY_RECHARGE, params, new RequestCallback() {

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                AliRechargeEntity entity = new Gson().fromJson(result, new TypeToken<AliRechargeEntity>() {
                }.getType());

                // On code 0, a missing data object, a null alipayJson or an empty alipayJson each
                // show the data error and stop before the pay helper runs.
                if (entity.getCode() == 0) {
                    if (entity.getData() == null) {
                        ToastUtil.showError(getString(R.string.data_error));
                        return;
                    }
                    if (entity.getData().getAlipayJson() == null) {
                        ToastUtil.showError(getString(R.string.data_error));
                        return;
                    }
                    if (TextUtils.isEmpty(entity.getData().getAlipayJson())) {
                        ToastUtil.showError(getString(R.string.data_error));
                        return;
                    }

                    // Hands the server's alipayJson to the pay helper. On success it shows a
                    // toast, logs the event and opens PaySuccessActivity. On failure it shows the
                    // helper's message.
                    AlipayUtilsNew.payByAlipay(BalanceAndPrepaidActivity.this, entity.getData().getAlipayJson(), new AlipayUtilsNew.PayCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showSuccess(getString(R.string.chongzhi_success));
                            onEvent("wallet_rech_alipay_suc");
                            Intent intent = new Intent(
                                    BalanceAndPrepaidActivity.this,
                                    PaySuccessActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtil.showError(msg);
                        }
                    });
                } else {
                    // The spinner was already dismissed at the top of onSuccess, so this branch
                    // only needs the toast.
                    ToastUtil.showWithIcon(entity.getMessage(),
                            R.drawable.toast_error_icon);
                }
            }

            @Override
            public void onFailure(int statusCode, Object tag, Throwable error) {
                dismissProgress();
                // Combines the prepaid error text with the status code.
                ToastUtil.showWithIcon(
                        getString(R.string.prepaid_error_text) + getString(R.string.error_code_format, statusCode),
                        R.drawable.toast_error_icon);
            }
        });
    }

    /**
     * 获取充值凭证
     *
     * @param account
     *            充值金额
     */
    private void getOutTradeNoForWechat(final String account) {

        // The request sends an empty carNumber and code, with source "4" and userAgent "Android".
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("account", account);
        params.put("carNumber", "");
        params.put("source", "4");
        params.put("userAgent", "Android");
        params.put("code", "");
        showProgress();
        ETCPHttpUtils.requestWithParams(this, UrlConfig.WECHAT_RECHARGE, params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // dismissProgress is the first statement in the try block, so the spinner closes
                // even if the body fails to parse. A non-JSON body is logged and shows the generic
                // prepaid error.
                try {
                    dismissProgress();
                    JSONObject object = new JSONObject(result);
                    // optInt returns 0 when "code" is absent, so a reply without a code is handled
                    // as a success.
                    int code = object.optInt("code");
                    if (code != 0) {
                        // getString throws when "message" is absent; the outer catch then shows
                        // the generic prepaid error.
                        ToastUtil.showWithIcon(object.getString("message"), R.drawable.toast_error_icon);
                        return;
                    }
                    try {
                        // Any exception while parsing data, parsing the amount or calling the
                        // WeChat pay helper ends up in this inner catch. It shows the generic
                        // prepaid error, and the success event is not logged.
                        String dataStr = object.optString("data");
                        WxPrePayBaseEntity entity = new Gson().fromJson(dataStr, WxPrePayBaseEntity.class);
                        // Sets the static amount again from the account string, the same value the
                        // dialog stored.
                        PaySuccessActivity.amount = Integer.parseInt(account);
                        //去微信支付
                        MicroPayUtil.pay(BalanceAndPrepaidActivity.this,
                                getString(R.string.pay_body_charge), entity);
                        // Logged as soon as the pay helper returns without throwing.
                        onEvent("wallet_rech_wechat_suc");
                    } catch (Exception e) {
                        ToastUtil.showWithIcon(getString(R.string.prepaid_error_text), R.drawable.toast_error_icon);
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    ToastUtil.showWithIcon(getString(R.string.prepaid_error_text), R.drawable.toast_error_icon);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, Object errorDes, Throwable throwable) {
                dismissProgress();
                ToastUtil.showWithIcon(
                        getString(R.string.prepaid_error_text) + getString(R.string.error_code_format, code),
                        R.drawable.toast_error_icon);
            }
        });
    }

    /**
     * Fills the promo title and subtitle with no network check and no progress spinner. A non-zero
     * code and a request failure both fall back to the built-in strings.
     */
    private void getCurrent() {
        ETCPHttpUtils.request(this,
                UrlConfig.CURRENT_OFFER, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        CurrentOfferEntity entity = new Gson().fromJson(result, new TypeToken<CurrentOfferEntity>() {}.getType());
                        if (entity.getCode() == 0) {
                            String mainTitle = entity.getData().getMainTitle();
                            String subTitle = entity.getData().getSubTitle();

                            mTvMainTitle.setText(mainTitle);
                            mTvSubTitle.setText(subTitle);
                        } else {
                            mTvMainTitle.setText(R.string.balance_prepaid_main_text);
                            mTvSubTitle.setText(R.string.balance_prepaid_sub_text);
                        }
                    }

                    @Override
                    public void onFailure(int code, Object tag, Throwable error) {
                        mTvMainTitle.setText(R.string.balance_prepaid_main_text);
                        mTvSubTitle.setText(R.string.balance_prepaid_sub_text);
                    }
                });
    }
}
