/*
 * Shows and toggles password-free payment signing for one pay way, passed in the launch intent as
 * currentPayWay ("4" or "58") together with opened/default flags. onCreate reads the extras,
 * initView draws the switch and the "set as preferred" button, and every onResume asks the server
 * for the sign status. Turning the switch on starts an outside sign flow (a web page for "4", a
 * WeChat OpenSDK request for "58") and sets hasGotoThird, so the next status reply is handled as
 * that flow's result. Turning it off asks for confirmation and then calls the matching unsign
 * endpoint. The flags bOpened, bDefault and hasGotoThird are shared by the click handlers and the
 * network callbacks, and the button is redrawn from them through setSetOnClickListener.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CarManagerActivity;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.CarListEntity;
import com.VelveVia.yc.entity.DefaultPayWayEntity;
import com.VelveVia.yc.entity.SignDetailEntity;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.shape.ShapeTextView;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.LinkedHashMap;

/**
 * Uses the base activity's mContext, showProgress/dismissProgress, showHttpError and setTabTitle.
 */
public class PaymentActivity extends BaseTitleBarActivity {

    private ImageView  mIvPayWay;//支付方式
    private ImageView  mIvSwitch;//开启关闭
    private ShapeTextView mTvSet;//设置

    /**
     * True from the moment an outside sign flow is launched until the next sign-status reply is
     * handled. It is set after a sign URL is opened or sent, and cleared on request failures and
     * in updateBindState.
     */
    private boolean hasGotoThird = false;
    /**
     * Set to "-1" when the server answers code 1001; otherwise holds the server's default way,
     * which is compared with currentPayWay.
     */
    private String defaultPayWay = "-1";//-1非免密支付
    /**
     * Filled from the intent in onCreate; the code only acts on the values "4" and "58".
     */
    private String currentPayWay = "";//当前支付方式
    /**
     * Picks the switch drawable and decides whether a switch click asks to unsign or starts
     * signing.
     */
    private boolean bOpened = false;//免密支付开通状态
    /**
     * When set together with bOpened, the preferred-way button is grey and does nothing.
     */
    private boolean bDefault = false;//优先免密支付方式

    /**
     * Stays empty unless currentPayWay is "4" or "58"; passed to ViewHelper on each tracked click.
     */
    private String mAutoPointText = "";

    /**
     * Sends a GET with userId to the unsign URL. On code 0 it resets local state and shows a
     * confirmation dialog; otherwise it toasts the server message or a fallback string.
     */
    private void aliUnSign() {
        // Checked before showProgress so that no spinner is left open when offline.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon( getString(R.string.no_network), R.drawable.toast_error_icon );
            return;
        }
        showProgress();

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.requestGet(mContext, UrlConfig.ALIPAY_UNSIGN_URL, params, new RequestCallback() {

            @Override
            public void onSuccess(String response) {
                // Skips all UI work if the context has been cleared before the reply arrives.
                if (mContext == null) {
                    return;
                }
                dismissProgress();
                // Parsed with fastjson; code 0 is the only success value.
                BaseEntity entity = com.alibaba.fastjson.JSON.parseObject(response, BaseEntity.class);
                if (entity != null && entity.getCode()==0) {
                    updateUnSignSatus();
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage("免密支付解绑成功").setNegativeButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    DefaultDialogFragment dialog = builder.build();
                    dialog.setCancelable(true);
                    dialog.showDialog(PaymentActivity.this);
                }else {
                    // The fallback text is used when parsing gave null or the server message is
                    // empty.
                    String msg = getString(R.string.card_fail_unbinded_info_text);
                    if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
                        msg = entity.getMessage();
                    }
                    ToastUtil.showError(msg);
                }
            }

            @Override
            public void onFailure(int code, Object content, Throwable error) {
                dismissProgress();
                showHttpError( getString( R.string.request_error_msg, code ) );
            }
        });
    }

    /**
     * Fetches a redirect URL and opens it as a web page for result (request code 13). The sign
     * outcome is read by the status query that onResume runs when the user comes back.
     */
    private void getAlipaySignURL() {
        showProgress();

        PayInfoApi.getAppRedirectUrl( this, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String url) {
                dismissProgress();
                // With an empty URL the spinner is closed and nothing else happens, so
                // hasGotoThird stays false.
                if (!TextUtils.isEmpty(url)) {
                    UriUtils.openWebForResult(PaymentActivity.this, 13, url, getString(R.string.alipay_title_text));
                    hasGotoThird = true;
                }
            }

            @Override
            public void onFailure(String msg) {
                hasGotoThird = false;
                dismissProgress();
                showHttpError(msg);
            }
        } );
    }

    /**
     * On code 0, stores the server default and, if it equals this page's way, marks this way both
     * opened and preferred. For example, with currentPayWay "58" and a server default of "58",
     * both flags become true and the button turns grey with "已设置…". With a default of "4", the
     * flags stay as they were. Code 1001 redraws as not preferred. Any other code changes nothing.
     */
    private void getDefaultPayWay() {
        PayInfoApi.getDefaultPayWay( new ResultCallback2<DefaultPayWayEntity>() {
            @Override
            public void onSuccess(DefaultPayWayEntity entity) {
                if (entity.getCode() == 0) {
                    //默认免密支付方式
                    defaultPayWay = entity.getData().getDefaultPayWay();
                    //判断当前页面是否是默认支付方式
                    if (currentPayWay.equals(defaultPayWay)) {
                        bOpened = true;
                        bDefault = true;
                    }
                    // Redraws with the current flags, whether or not they were just changed.
                    setSetOnClickListener(bOpened,bDefault);
                }else if (1001 == entity.getCode()) {
                    defaultPayWay = "-1";
                    setSetOnClickListener(bOpened,false);
                }
            }

            @Override
            public void onFailure(String msg) {
                showHttpError(msg);
            }
        } );
    }

    /**
     * 获取签约详情
     */
    private void getWitholdingSignDetail() {
        // Uses a different status endpoint for each pay way, but both replies are handled the same
        // way. No request is made for any other value.
        if ("4".equals(currentPayWay)) {
            PayInfoApi.getSignDetail( new ResultCallback2<SignDetailEntity>() {
                @Override
                public void onSuccess(SignDetailEntity entity) {

                    // Code 0 passes the reply to updateBindState, which handles both a return from
                    // signing and a plain refresh.
                    if (entity != null && entity.getCode() == 0) {
                        updateBindState(entity);
                    } else {
                        // A non-success reply right after an outside sign flow means the user came
                        // back without signing, so the failure dialog is shown once and the flag
                        // is cleared.
                        if (hasGotoThird) {
                            showOpenAutoPayFail(false);
                            hasGotoThird = false;
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A failed request also ends the pending sign round, so a later onResume is
                    // handled as a plain refresh.
                    hasGotoThird = false;
                    showHttpError( msg );
                }
            } );
        } else if ("58".equals(currentPayWay)) {
            PayInfoApi.getSignStatus( new ResultCallback2<SignDetailEntity>() {
                @Override
                public void onSuccess(SignDetailEntity entity) {
                    if (entity != null && entity.getCode() == 0) {
                        updateBindState(entity);
                    } else {
                        if (hasGotoThird) {
                            showOpenAutoPayFail(false);
                            hasGotoThird = false;
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    hasGotoThird = false;
                    showHttpError( msg );
                }
            } );
        }
    }

    /**
     * The extra keys must match the ones read in onCreate: "opened", "bDefault" and
     * "currentPayWay".
     */
    public static void gotoPaymentActivity(Context context,boolean opened, boolean bDefault,String currentPayWay){
        Intent intent = new Intent( context, PaymentActivity.class );
        intent.putExtra("opened",opened);
        intent.putExtra("bDefault",bDefault);
        intent.putExtra("currentPayWay",currentPayWay);
        context.startActivity( intent );
    }

    /**
     * Draws the first state from the intent flags, before onResume's server check corrects it. For
     * a way other than "4" or "58", the title, icon and mAutoPointText stay unset.
     */
    private void initView() {

        mIvPayWay = (ImageView) ViewUtils.findActivityView( this, R.id.iv_payway );
        mIvSwitch = (ImageView) ViewUtils.findActivityView( this, R.id.iv_switch );
        mTvSet = (ShapeTextView) ViewUtils.findActivityView( this, R.id.tv_set );

        if ("4".equals(currentPayWay)){
            mAutoPointText = getString(R.string.alipay_title_text);
            setTabTitle(mAutoPointText);
            mIvPayWay.setImageResource(R.drawable.payway_ali_big);
        }else if ("58".equals(currentPayWay)){
            mAutoPointText = getString(R.string.weixin);
            setTabTitle(mAutoPointText);
            mIvPayWay.setImageResource(R.drawable.weixin_np);

        }
        // The switch state is shown through the background drawable, not through a checked
        // property.
        mIvSwitch.setBackgroundResource(bOpened ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
        setSetOnClickListener(bOpened,bDefault);

    }

    /**
     * The handler reads bOpened at click time, so it follows every later update made by the
     * callbacks.
     */
    private void registerListener() {
        mIvSwitch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setItemDescription(v,mAutoPointText);
                if (bOpened) {
                    showDeleteAutoPay();
                } else {
                    startSign();
                }
            }
        });

    }


    /**
     * 设置为优先免密支付方式
     */
    private void setDefaultPayWay(){
        // Posts userId, payWay and type "2" to make this way the preferred one. On code 0 it
        // notifies PAY_WAY_CHANGED observers with currentPayWay and 1, then closes the screen
        // instead of redrawing it.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showError( getString( R.string.no_network ) );
            return;
        }
        showProgress();
        String userId = UserManager.getUserId();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("payWay", currentPayWay);
        params.put("type", "2");
        ETCPHttpUtils.requestPost(mContext, UrlConfig.SET_DEFAULT_PAY_WAY_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                if (mContext == null) {
                    return;
                }
                dismissProgress();
                BaseEntity baseEntity = null;
                Gson gson=new Gson();
                // A parse exception is swallowed and leaves baseEntity null, which leads to the
                // "设置失败" toast.
                try {
                    baseEntity = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());
                } catch(Exception e){}

                if (baseEntity != null && baseEntity.getCode() == 0) {
                    ObserverManager.getInstance().notifyObservers(LogicActions.PAY_WAY_CHANGED, currentPayWay, 1);
                    finish();
                }else {
                    // A non-null entity with a non-zero code shows the server message as it
                    // stands.
                    ToastUtil.showError(baseEntity != null ? baseEntity.getMessage():"设置失败");
                }
            }

            @Override
            public void onFailure(int code, Object content, Throwable error) {
                dismissProgress();
                // Joins the failure text with the HTTP code formatted through error_code_format.
                ToastUtil.showWithIcon( getString(R.string.delete_error_msg) + getString( R.string.error_code_format, code ) , R.drawable.toast_error_icon );
            }
        });
    }

    /**
     * 设置优先免密支付方式按钮
     */
    private void setSetOnClickListener(boolean opened,boolean isDefault){
        // Handles three states. Opened and not preferred gives a blue, clickable button that calls
        // setDefaultPayWay. Opened and preferred gives a grey "已设置…" button. Not opened gives a
        // grey button. In the two grey states, installing an empty listener replaces any earlier
        // setDefaultPayWay handler, so a stale click cannot fire.
        if (opened){

            mTvSet.setBackgroundColor( getResources().getColor(isDefault ? R.color.color_cccccc : R.color.color_4897fa) );
            mTvSet.setText(isDefault ? "已设置为优先免密支付方式" : "设置为优先免密支付方式");
            if (!isDefault){
                mTvSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewHelper.setItemDescription(v,mAutoPointText);
                        setDefaultPayWay();
                    }
                });
            }else {
                mTvSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        }else {
            mTvSet.setBackgroundColor( getResources().getColor(R.color.color_cccccc) );
            mTvSet.setText("设置为优先免密支付方式");

            mTvSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Shown after signing when the account has no cars. The dialog cannot be cancelled, so the
     * user must pick a button.
     */
    private void showAddPalteNow() {

        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setTitle("免密支付开通成功")
                .setMessage("您的账号尚无车辆，请添加车牌，享受不停车交费体验");
        builder.setNegativeButton("以后再说", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        }) .setPositiveButton(getString( R.string.add_plate_title_text)
                , new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                Intent intent = new Intent( PaymentActivity.this, CarManagerActivity.class );
                // CLEAR_TOP with SINGLE_TOP brings back an existing CarManagerActivity in the task
                // instead of stacking a new one.
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity( intent );
            }
        });
        DefaultDialogFragment dialog = builder.build();
        dialog.setCancelable(false);
        dialog.showDialog(this);
    }

    /**
     * A count above zero gives a two-button dialog that leads to the car manager. Zero gives a
     * single "我知道了" button. The count only changes the wording and the buttons.
     */
    private void showAutoPaySuccess(int unAutoPayCount) {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        if (unAutoPayCount > 0) {
            builder.setTitle("免密支付开通成功")
                    .setMessage("检测到您有车辆未开启自动支付，离场将无法自动抬杆");
        }else {
            builder.setTitle("成功开通免密支付").setMessage("从此支付快人一步");
        }

        if (unAutoPayCount > 0) {
            builder.setNegativeButton("以后再说", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    ViewHelper.setItemDescriptionWithMsg(v,mAutoPointText,"开启自动支付");
                    dialog.dismissAllowingStateLoss();
                }
            }) .setPositiveButton("马上开启"
                    , new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            ViewHelper.setItemDescriptionWithMsg(v,mAutoPointText,"开启自动支付");
                            dialog.dismissAllowingStateLoss();
                            Intent intent = new Intent( PaymentActivity.this, CarManagerActivity.class );
                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity( intent );
                        }
                    });
        } else {
            builder.setNegativeButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }
            });
        }

        DefaultDialogFragment dialog = builder.build();
        // The dialog cannot be cancelled, so it only closes through one of its buttons.
        dialog.setCancelable(false);
        dialog.showDialog(this);
    }

    /**
     * Here the negative button ("解绑") performs the unsign and the positive one ("取消") only closes
     * the dialog. The unsign call is chosen by currentPayWay.
     */
    private void showDeleteAutoPay() {

        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setTitle("真的要解绑吗？再考虑一下吧")
                .setMessage("98%用户都在使用免密支付，方便又快捷");
        builder.setNegativeButton("解绑", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                ViewHelper.setItemDescriptionWithMsg(v,mAutoPointText,"解绑免密");
                // The dialog is closed before the unsign request shows its own progress spinner.
                dialog.dismissAllowingStateLoss();
                if ("4".equals(currentPayWay)) {
                    aliUnSign();
                } else if ("58".equals(currentPayWay)) {
                    weixinUnSign();
                }
            }
        }) .setPositiveButton("取消"
                , new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment dialog) {
                        ViewHelper.setItemDescriptionWithMsg(v,mAutoPointText,"解绑免密");
                        dialog.dismissAllowingStateLoss();
                    }
                });
        DefaultDialogFragment dialog = builder.build();
        dialog.setCancelable(true);
        dialog.showDialog(this);
    }

    /**
     * Shows a dialog only when success is false. With true it returns at once, so after a
     * successful sign the messages come from showAutoPaySuccess or showAddPalteNow.
     */
    private void showOpenAutoPayFail(boolean success) {

        if (success) {
            return;
        }
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage(success ? "成功开通免密支付" : "开通失败，请重新开通")
                .setNegativeButton(success ? "知道了" : "确定", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        });

        DefaultDialogFragment dialog = builder.build();
        dialog.setCancelable(true);
        dialog.showDialog(this);
    }

    /**
     * Chooses the sign flow by pay way; any other value does nothing.
     */
    private void startSign() {
        if ("58".equals(currentPayWay)) {
            startWeixinSign();
        } else if ("4".equals(currentPayWay)) {
            getAlipaySignURL();
        }
    }

    /**
     * Gets a sign URL and hands it to wxSendReq, which sets hasGotoThird. An empty URL only closes
     * the spinner.
     */
    private void startWeixinSign() {
        showProgress();
        PayInfoApi.getSignUrl( this, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String signUrl) {
                dismissProgress();
                if (!TextUtils.isEmpty(signUrl)) {
                    wxSendReq(signUrl);
                }
            }

            @Override
            public void onFailure(String msg) {
                hasGotoThird = false;
                dismissProgress();
                showHttpError(msg);
            }
        } );
    }

    /**
     * The server marks signing with the string "true"; any other value, including null, counts as
     * not signed.
     */
    private void updateBindState(SignDetailEntity entity) {
        boolean opened = "true".equals(entity.getData().getIsSign());
        mIvSwitch.setBackgroundResource(opened ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
        // This is the return from an outside sign flow: a fresh sign is treated as the preferred
        // way, a failure shows the dialog, and success loads the car list to choose a follow-up
        // dialog.
        if (hasGotoThird) {
            bOpened = opened;
            bDefault = opened;
            showOpenAutoPayFail(opened);
            setSetOnClickListener(opened,bDefault);
            // hasGotoThird is still true here because it is only cleared after this block. The
            // car-list reply arrives later and does not read it.
            if (opened && hasGotoThird) {
                //是否没车牌 并且 是否有未自动支付的车
                PayInfoApi.getCarList( new ResultCallback2<CarListEntity>() {
                    @Override
                    public void onSuccess(CarListEntity body) {
                        if (mContext == null) {
                            return;
                        }
                        if (body != null && body.getCode() == 0) {
                            int unAutoPay = body.getData().getUnAutoPay();
                            // A null car list counts as zero cars.
                            int carCount = body.getData().getCars() == null ? 0 : body.getData().getCars().size();
                            // For example, unAutoPay 2 shows the two-button prompt. unAutoPay 0
                            // with 0 cars offers to add a plate. unAutoPay 0 with 3 cars shows the
                            // plain success dialog.
                            if (unAutoPay > 0) {
                                showAutoPaySuccess( unAutoPay );
                            } else if (carCount == 0) {
                                showAddPalteNow();
                            } else {
                                showAutoPaySuccess( 0 );
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                } );
            }
            // Cleared so that later onResume checks are handled as plain refreshes.
            hasGotoThird = false;
        } else {
            bOpened = opened;
            // This is a plain refresh. The preferred flag is kept only while signing is still
            // active: opened=false forces bDefault to false, while opened=true keeps the intent's
            // value until getDefaultPayWay confirms it with the server.
            bDefault = opened ? bDefault : false;
            setSetOnClickListener(opened,bDefault);
            if (opened) {
                getDefaultPayWay();
            }
        }

    }

    /**
     * Resets only local state and the UI after a successful unsign; the next onResume asks the
     * server again.
     */
    private void updateUnSignSatus() {
        bOpened = false;
        bDefault = false;
        mIvSwitch.setBackgroundResource(R.drawable.ios7_switch_off);
        setSetOnClickListener(bOpened,bDefault);
    }

    /**
     * Posts userId, source "APP" and an unsign remark. The reply is handled the same way as in
     * aliUnSign.
     */
    private void weixinUnSign() {
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon( getString(R.string.no_network), R.drawable.toast_error_icon );
            return;
        }
        showProgress();

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("source", "APP");
        params.put("unSignRemark", "android unsign");
        ETCPHttpUtils.requestPost(mContext, UrlConfig.WEIXIN_UNSIGN_URL, params, new RequestCallback() {

            @Override
            public void onSuccess(String response) {
                // Skips all UI work if the context has been cleared before the reply arrives.
                if (mContext == null) {
                    return;
                }
                dismissProgress();
                BaseEntity entity = com.alibaba.fastjson.JSON.parseObject(response, BaseEntity.class);
                if (entity != null && entity.getCode()==0) {
                    updateUnSignSatus();
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage("免密支付解绑成功").setNegativeButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    DefaultDialogFragment dialog = builder.build();
                    dialog.setCancelable(true);
                    dialog.showDialog(PaymentActivity.this);
                }else {
                    String msg = getString(R.string.card_fail_unbinded_info_text);
                    if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
                        msg = entity.getMessage();
                    }
                    ToastUtil.showError(msg);
                }
            }

            @Override
            public void onFailure(int code, Object content, Throwable error) {
                dismissProgress();
                showHttpError( getString( R.string.request_error_msg, code ) );
            }
        });
    }

    /**
     * The server URL arrives percent-encoded and is decoded as UTF-8 first. If decoding fails, a
     * parse-error toast is shown and hasGotoThird stays false.
     */
    private void wxSendReq(String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showError(getString( R.string.parse_error ) );
            return;
        }
        // Set before sending, so the next onResume is handled as the result of this sign attempt.
        hasGotoThird =true;
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        //直接跳转跳转微信签约
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // The layout must be set before initView looks up the views.
        setContentView( R.layout.activity_payment_layout );
        // The extras are read before initView because it branches on currentPayWay and draws from
        // bOpened and bDefault.
        currentPayWay = getIntent().getStringExtra("currentPayWay");
        bOpened = getIntent().getBooleanExtra("opened",false);
        bDefault = getIntent().getBooleanExtra("bDefault",false);
        initView();
        registerListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getWitholdingSignDetail();
    }
}
