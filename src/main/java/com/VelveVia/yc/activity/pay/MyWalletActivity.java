/*
 * Wallet screen that shows balance, parking coupons, E-mi points, the gold card amount and the
 * default password-free payment way, all filled from a wallet request sent on every onResume.
 * onCreate finds the views and wires the click handlers first. The wallet response then fills each
 * row, decides whether the balance row can be opened, and calls setDefaultPayWay and setJump;
 * setJump may replace jfUrl and goldUrl, which the E-mi and gold card handlers read at click time.
 * Redeeming a code posts it to the convert endpoint; on success a dialog appears, and its OK
 * button requests the wallet again.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BalanceAndPrepaidActivity;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.MyWalletEntity;
import com.VelveVia.yc.util.SoftKeyboardTools;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.VelveVia.yc.view.shape.ShapeTextView;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.DnsConfig;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的钱包：余额/优惠券/E米商城/金款包
 */
public class MyWalletActivity extends BaseTitleBarActivity {

    private Context mContext;
    private DefaultOptionItemView viewBalance; //余额
    private DefaultOptionItemView viewE; //E米商城
    private DefaultOptionItemView viewGoldCard; //金款包
    private DefaultOptionItemView viewParkTicket;//停车券
    private DefaultOptionItemView viewDefaultPay; //默认支付方式
    private ShapeTextView btnExchange;
    private EditText etWalletCoupon; //兑换码输入框
    private MyWalletEntity mMyWalletEntity; //钱包
    /**
     * Starts at "-1" and is overwritten by setDefaultPayWay with the server's value after each
     * successful wallet response.
     */
    private String payWay = "-1";
    /**
     * jfUrl and goldUrl are only defaults: setJump swaps in non-empty URLs from the wallet
     * response. cuponUrl is never replaced.
     */
    private String jfUrl = DnsConfig.jfUrl;//E米商城
    private String goldUrl = UrlConfig.goldCardUrl;
    private String cuponUrl = UrlConfig.parkingCouponUrl;

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish(), using whichever view holds focus at that
        // point.
        super.finish();

        // 关闭输入法
        SoftKeyboardTools.hideSoftKeyboard(this, getCurrentFocus());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        mContext = this;
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any positive COUPON_DOT value is reset to 1 (for example 3 becomes 1), while 0 stays 0.
        // onKeyDown applies the same rule when Back is pressed.
        if (PreferenceTools.getInt("COUPON_DOT", 0) > 0) {
            PreferenceTools.putInt("COUPON_DOT", 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PreferenceTools.getInt("COUPON_DOT", 0) > 0) {
                PreferenceTools.putInt("COUPON_DOT", 1);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Because the request runs on every resume, coming back from the pay-way page, a web page
        // or the balance page refreshes every row.
        super.onResume();
        //请求接口
        requestUserWallet();
    }

    @Override
    public void registerObserver() {

    }

    @Override
    public void onReceiverNotify(int what, Object oper, int arg1) {

    }

    private void initListener() {

        // The URL is read when the click happens, so it uses jfUrl as setJump last set it, with
        // epchannel=app_account added through OKHttpRequest.buildUrl.
        viewE.setOnClickListener(new View.OnClickListener() {      //进入E米商城页面
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext, "center_integral");

                Map<String, String> params = new LinkedHashMap<>();
                params.put("epchannel", "app_account");

                UriUtils.openWebPage(mContext, 1,
                        OKHttpRequest.buildUrl(jfUrl, params),"E米商城");
            }
        });

        viewGoldCard.setOnClickListener(new View.OnClickListener() {      //进入金款包页面
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(MyWalletActivity.this, "wallet_card");

                UriUtils.openWebPage(MyWalletActivity.this, 26,
                        UriUtils.formatUrl(goldUrl), getString(R.string.etcp_gold_card));
            }
        });


        viewParkTicket.setOnClickListener(new View.OnClickListener() {      //进入停车券页面
            @Override
            public void onClick(View v) {
                UriUtils.openWebPage(MyWalletActivity.this, 26,
                        UriUtils.formatUrl(cuponUrl), getString(R.string.parking_ticket));
            }
        });


        viewDefaultPay.setOnClickListener(new View.OnClickListener() {      //进入开通免密页面
            @Override
            public void onClick(View v) {
                PayWayActivity.gotoPayWayActivity(mContext);
            }
        });


        btnExchange.setOnClickListener(new View.OnClickListener() {      //兑换按钮
            @Override
            public void onClick(View v) {
                //校验兑换码
                if (TextUtils.isEmpty(etWalletCoupon.getText().toString().trim())) {
                    ToastUtil.showError("请输入兑换码");
                } else {
                    //请求接口
                    requestCDKeyConvert();
                }
            }
        });

    }


    /**
     * 初始化布局控件
     */
    private void initView() {
        setTabTitle(getString(R.string.my_wallet));

        viewBalance = (DefaultOptionItemView) ViewUtils.findActivityView(this, R.id.view_balance);
        viewE = (DefaultOptionItemView) ViewUtils.findActivityView(this, R.id.view_e);
        viewGoldCard = (DefaultOptionItemView) ViewUtils.findActivityView(this, R.id.view_gold_card);
        viewParkTicket = (DefaultOptionItemView) ViewUtils.findActivityView(this, R.id.view_park_coupon);
        viewDefaultPay = (DefaultOptionItemView) ViewUtils.findActivityView(this, R.id.view_default_pay);
        btnExchange = (ShapeTextView) ViewUtils.findActivityView(this, R.id.btn_exchange);
        etWalletCoupon = (EditText) ViewUtils.findActivityView(this, R.id.et_wallet_coupon);

        //右侧圆角更改
        btnExchange.getShapeInject().setRadius(new float[]{0, 0, 5, 5, 5, 5, 0, 0});

        viewDefaultPay.setContent("立即开通");

        // The balance row starts disabled with its arrow hidden. requestUserWallet turns both on
        // only when the response has enableRecharge set to true.
        viewBalance.setEnabled(false);

        //余额-点击事件
        viewBalance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWalletActivity.this, BalanceAndPrepaidActivity.class));
            }
        });

        viewBalance.setArrowVisibility(View.GONE);
    }

    //兑换按钮-请求接口
    private void requestCDKeyConvert() {
        // This is the same trimmed text that the button handler checked, so cdkey is never blank
        // here.
        String cdkey = etWalletCoupon.getText().toString().trim();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("cdkey", cdkey);

        showProgress();
        ETCPHttpUtils.post(this, UrlConfig.cdKeyConvertUrl, params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // If the activity is gone or finishing, the callback stops before it touches the
                // progress view, the input or the dialog.
                if (mContext == null || isFinishing()) {
                    return;
                }

                dismissProgress();

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when "code" is absent, so a response without a code takes
                        // the success branch and shows message in the dialog.
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");

                        message = message == null ? "" : message;


                        if (code == 0) {
                            // On success, safeShowDialog clears the input and shows the server
                            // message. Any non-zero code shows the message as an error toast, and
                            // the input is left as typed.
                            safeShowDialog(message);

                            ETCPClickUtil.logEvent(mContext, "wallte_exchange");
                        } else {
                            ToastUtil.showError(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showErrorRes(R.string.request_parser_msg_error);
                    }
                } else {
                    ToastUtil.showErrorRes(R.string.request_msg_null);
                }

            }

            @Override
            public void onFailure(int errno, Object obj, Throwable tr) {
                if (mContext == null || isFinishing()) {
                    return;
                }
                dismissProgress();
                // The failure numeric code is formatted into the request_error_msg string
                // resource.
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, errno), R.drawable.toast_error_icon);
            }
        });


    }


    /**
     * 钱包-(type=2)请求接口
     */
    private void requestUserWallet() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("type", "2");

        // The progress indicator opened here is closed in both callbacks, but only when the
        // activity is still open.
        showProgress();
        ETCPHttpUtils.request(this, UrlConfig.userWalletUrl, params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                if (mContext == null || isFinishing()) {
                    return;
                }

                dismissProgress();

                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showErrorRes(R.string.request_msg_null);
                } else {
                    try {
                        // Parsing and every getter chain below run inside the try. If data,
                        // account, integral or card is null, the parse-error toast appears, and
                        // rows already updated keep their new text.
                        mMyWalletEntity = JSON.parseObject(result, MyWalletEntity.class);
                        if (mMyWalletEntity.getCode() == 0) {
                            MyWalletEntity.DataBean dataBean = mMyWalletEntity.getData();

                            //余额
                            String balance = String.format("%s元", dataBean.getAccount().getContent());
                            // The content is shown with a yuan suffix, so an account content of
                            // "12.50" is shown as "12.50元".
                            viewBalance.setContent(balance);

                            //停车券
                            if ((!TextUtils.isEmpty(dataBean.getCouponNum())) && !("0".equals(dataBean.getCouponNum()))) {
                                viewParkTicket.setContent(String.format("%s张",
                                        dataBean.getCouponNum()));
                            } else {
                                viewParkTicket.setContent("无优惠券");
                            }

                            //E米
                            String e = String.format("%sE米", dataBean.getIntegral().getContent());
                            viewE.setContent(e);

                            //金款包
                            String goldCard = String.format("%s元", dataBean.getCard().getContent());
                            viewGoldCard.setContent(goldCard);

                            //===========余额是否可以进入充值页面====================
                            if (true == dataBean.isEnableRecharge()) {
                                viewBalance.setArrowVisibility(View.VISIBLE);
                                viewBalance.setEnabled(true);
                            } else {
                                viewBalance.setArrowVisibility(View.GONE);
                                viewBalance.setEnabled(false);
                            }

                            // These run after the rows are filled. Because they are inside the
                            // same try, an exception in them shows the parse-error toast without
                            // undoing the rows.
                            setDefaultPayWay(mMyWalletEntity);
                            setJump(mMyWalletEntity);
                        } else {
                            ToastUtil.showError(mMyWalletEntity.getMessage());
                        }
                    } catch (Exception e) {
                        ToastUtil.showErrorRes(R.string.request_parser_msg_error);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, Object tag, Throwable error) {

                if (mContext == null || isFinishing()) {
                    return;
                }

                dismissProgress();

                ToastUtil.showWithIcon(getString(R.string.net_error) + getString(R.string.error_code_format, errorNo), R.drawable.toast_error_icon);

            }
        });

    }

    /**
     * 设置弹框
     */
    private void safeShowDialog(final String message) {
        //页面未关闭时才显示弹框
        if (Build.VERSION.SDK_INT >= 18 ? !isFinishing() && !isDestroyed() : !isFinishing()) {

            // The input is cleared right away, but the dialog is posted to the main handler, so it
            // appears on a later pass of the message loop.
            etWalletCoupon.setText("");

            ETCPApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage(message);

                    //确定按钮
                    DefaultDialogFragment.DialogButtonListener okButtonListener =
                            new DefaultDialogFragment.DialogButtonListener() {
                                @Override
                                public void onClick(View view, DialogFragment fragment) {
                                    fragment.dismissAllowingStateLoss();
                                    // Only the OK button reloads the wallet. If the cancelable
                                    // dialog is dismissed another way, the rows refresh at the
                                    // next onResume.
                                    requestUserWallet();
                                }
                            };

                    builder.setPositiveButton(getString(R.string.ok_text), okButtonListener);

                    DefaultDialogFragment confirmationDialog = builder.build();
                    confirmationDialog.setCancelable(true);
                    confirmationDialog.showDialog(MyWalletActivity.this);
                }
            });
        }
    }

    private void setDefaultPayWay(MyWalletEntity walletEntity) {

        Drawable drawable;
        String text;

        TextView tvWay = viewDefaultPay.getTvContent();
        this.payWay = walletEntity.getData().getDefaultPayWay();
        // Only "4" (Alipay icon and text) and "58" (WeChat icon and text) get an icon. Any other
        // value, including null, clears the compound drawables, shows "立即开通" and returns before
        // any bounds are set.
        if ("4".equals(payWay)) {
            drawable = getResources().getDrawable(R.drawable.wallet_icon_ali);
            text = "支付宝免密";
        } else if ("58".equals(payWay)) {
            drawable = getResources().getDrawable(R.drawable.wallet_icon_weixin);
            text = "微信免密";
        } else {
            tvWay.setCompoundDrawables(null, null, null, null);
            viewDefaultPay.setContent("立即开通");
            return;
        }

        // setCompoundDrawables draws only with explicit bounds, so the drawable is sized to its
        // minimum width and height. It is placed left of the text with 20 pixels of padding.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvWay.setCompoundDrawables(drawable, null, null, null);
        tvWay.setCompoundDrawablePadding(20);
        viewDefaultPay.setContent(text);
    }

    /**
     * An empty or null URL leaves the current field as it is, so a URL from an earlier response,
     * or the default, is kept. A null integral or card throws here, and the caller's catch turns
     * that into the parse-error toast.
     */
    private void setJump(MyWalletEntity walletEntity) {
        if (!TextUtils.isEmpty(walletEntity.getData().getIntegral().getUrl())) {
            this.jfUrl = walletEntity.getData().getIntegral().getUrl();
        }
        if (!TextUtils.isEmpty(walletEntity.getData().getCard().getUrl())) {
            this.goldUrl = walletEntity.getData().getCard().getUrl();
        }
    }
}
