/*
 * Notification settings screen with on/off switches for push messages, SMS, ads and traffic
 * violation alerts. The ad switch is local only, kept through PreferenceTools, while the other
 * three are loaded from the server on each resume and changed through updateMessageState. After
 * each response the switch images are redrawn from static flags, which are shared by every
 * instance of the screen. Turning violation alerts on first fetches the car list and asks for
 * confirmation unless a car has status "3". Ten taps on the news icon within three seconds open a
 * hidden settings dialog.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.SettingCCDialog;
import com.VelveVia.yc.entity.CarListEntity;
import com.VelveVia.yc.util.RequestUtil;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import org.json.JSONObject;

public class PushSettingActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * 接收信息
     */
    private static boolean IS_RECEIVER_MSG = true ;

    /**
     * 接收短信
     */
    private static boolean IS_RECEIVER_SMS = true;

    /**
     * 接收广告
     */
    private static boolean IS_RECEIVER_AD = true;

    //违章
    private static boolean IS_RECEIVER_ILLEGAL = false;

    /**
     * Values sent to and read from the server for one notification type: "1" means send, "0" means
     * do not.
     */
    private final static String ITEM_NO_SEND = "0";
    private final static String ITEM_SEND = "1";


    private Context mContext;
    private ImageView ivMsg, ivSms, ivAd, ivIllegal;
    private ImageView mIvNews;

    /**
     * COUNTS taps must fall within DURATION milliseconds to open the hidden dialog.
     */
    static final int COUNTS = 10;//点击次数
    static final long DURATION = 3000;//规定有效时间
    /**
     * 设置隐藏的CC
     */
    private SettingCCDialog settingCCDialog;

    // 其发现10次点击的用时，点击10次之后。
    long[] mHits = new long[COUNTS];
    private boolean mShowDialog = false;
    /**
     * A response code meaning the account has no saved settings yet, so defaults are used.
     */
    private static final int NO_SETTING_STATUS_CODE = 99;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting_layout);
        getWindow().setBackgroundDrawable(null);
        setTabTitle("通知设置");
        mContext = this;

        // Restored on every create, so the ad switch keeps its last local value across launches
        // and defaults to on.
        IS_RECEIVER_AD = PreferenceTools.getBoolean("IS_RECEIVER_AD", Boolean.TRUE);
        initView();
        registerListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so the switches follow any change made elsewhere; it does
        // nothing when no user is logged in.
        getReceiverStatus();
    }

    /**
     * 违章的信息推送
     */
    private void getCarListEntity() {
        showProgress();
        PayInfoApi.getCarList(new ResultCallback2<CarListEntity>() {

            @Override
            public void onSuccess(CarListEntity entity) {
                dismissProgress();
                if (entity == null) return;

                // Only code 0 is handled; any other code dismisses the progress and changes
                // nothing.
                if (entity.getCode() == 0) {
                    if (entity.getCode() == 0) {
                        if (entity.getData().getCars() == null || entity.getData().getCars().size() == 0) {
                            showOpenReceiverIlleaglDialog();
                            return;
                        }
                        boolean isOk = false;
                        for (CarListEntity.DataBean.CarsBean bean : entity.getData().getCars()) {
                            // The search stops at the first car whose status is "3"; any other
                            // status leaves isOk false and leads to the dialog.
                            isOk = "3".equals(bean.getStatus());
                            if (isOk) break;
                        }
                        if (isOk) {
                            setStatus(!IS_RECEIVER_ILLEGAL, "illegal", "确认关闭查违章消息推送吗？");
                        } else {
                            showOpenReceiverIlleaglDialog();
                        }

                    } else {
                        setStatus(!IS_RECEIVER_ILLEGAL, "illegal", "确认关闭查违章消息推送吗？");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgress();
                // A failed car-list request still sends the change, without the dialog.
                setStatus(!IS_RECEIVER_ILLEGAL, "illegal", "确认关闭查违章消息推送吗？");
            }
        });
    }

    /**
     * 获取是否接收推送信息
     */
    private void getReceiverStatus() {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        showProgress();
        if (!RequestUtil.requestUserAccount(mContext, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = jObj.optInt("code");
                        if (code == 0) {
                            JSONObject jdata = jObj.optJSONObject("data");
                            if (jdata != null) {
                                String sendJpush = jdata.optString("sendJpush");
                                String sendSms = jdata.optString("sendSms");
                                String sendIllegal = jdata.optString("sendIllegal");
                                // An empty or "1" value turns push and SMS on, but violation
                                // alerts need an explicit "1"; for example an empty sendIllegal
                                // gives false.
                                IS_RECEIVER_MSG = TextUtils.isEmpty(sendJpush) ||  ITEM_SEND.equals(sendJpush) ? true : false;
                                IS_RECEIVER_SMS = TextUtils.isEmpty(sendSms) ||  ITEM_SEND.equals(sendSms) ? true : false;
                                IS_RECEIVER_ILLEGAL = ITEM_SEND.equals(sendIllegal) ? true : false;
                            }
                        } else if (code == NO_SETTING_STATUS_CODE) {
                            // With code NO_SETTING_STATUS_CODE the defaults are messages on, SMS
                            // on and violation alerts off.
                            IS_RECEIVER_SMS = true;
                            IS_RECEIVER_MSG = true;
                            IS_RECEIVER_ILLEGAL = false;
                        } else {
                            ToastUtil.showError(jObj.optString("message"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showErrorRes(R.string.request_error_msg);
                    }
                    // Redrawn after any non-empty response, even after a parse error, so the
                    // switches show the flags as they stand.
                    ivMsg.setBackgroundResource(IS_RECEIVER_MSG ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                    ivSms.setBackgroundResource(IS_RECEIVER_SMS ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                    ivIllegal.setBackgroundResource(IS_RECEIVER_ILLEGAL ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                }
            }

            @Override
            public void onFailure(int status, Object data, Throwable throwable) {
                dismissProgress();
                ToastUtil.showError(getString(R.string.request_error_msg, status));
            }
        })) {
            // When requestUserAccount returns false the progress shown above is dismissed here.
            dismissProgress();
        }
    }

    private void registerListener() {
        ivMsg.setOnClickListener(this);
        ivSms.setOnClickListener(this);
        ivAd.setOnClickListener(this);
        ivIllegal.setOnClickListener(this);
        mIvNews.setOnClickListener(this);

        //推送协议
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set after initView, so this listener replaces the empty one given to the same
                // view there.
                UriUtils.startWebActivity(mContext, 38,
                        UrlConfig.PRIVACY_POLICY_URL,
                        getString(R.string.user_rule_privacy));
            }
        });
    }

    private void initView() {
        ivMsg = (ImageView) findViewById(R.id.iv_msg);
        ivSms = (ImageView) findViewById(R.id.iv_sms);
        ivAd = (ImageView) findViewById(R.id.iv_ad);
        // Only the ad switch is drawn at startup; the other three are drawn once the server
        // answers.
        ivAd.setBackgroundResource(IS_RECEIVER_AD ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
        ivIllegal = (ImageView) findViewById(R.id.iv_illegal);
        mIvNews = (ImageView) findViewById(R.id.set_icon_news);

        //推送协议
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg://设置接收信息提醒
                // The request asks for the opposite of the current flag, and the flag changes only
                // when the server replies; so with messages on, "0" is sent and "set_push_off" is
                // logged.
                setStatus(!IS_RECEIVER_MSG, "jpush", "确认关闭消息推送吗？");
                ETCPClickUtil.logEvent(getApplicationContext(), IS_RECEIVER_MSG?"set_push_off":"set_push_on");
                break;
            case R.id.iv_sms://设置短信提醒
                setStatus(!IS_RECEIVER_SMS,"sms",getString(R.string.setting_close_sms));
                ETCPClickUtil.logEvent(getApplicationContext(),IS_RECEIVER_SMS?"set_sms_off":"set_sms_on");
                break;
            case R.id.iv_ad://设置接收信息广告提醒
                // The ad setting is toggled and stored at once, with no server call.
                IS_RECEIVER_AD = !IS_RECEIVER_AD;
                ivAd.setBackgroundResource(IS_RECEIVER_AD ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                PreferenceTools.putBoolean("IS_RECEIVER_AD", IS_RECEIVER_AD);
                break;
            case R.id.iv_illegal:
                if (!IS_RECEIVER_ILLEGAL) {
                    // Turning on goes through the car-list check; turning off is sent directly.
                    getCarListEntity();//有车 可以开启 否则 可以设置
                } else {
                    setStatus(!IS_RECEIVER_ILLEGAL, "illegal", "确认关闭查违章消息推送吗？");
                }
                break;
            case R.id.set_icon_news:
                showSetCCDialog();
                break;
        }
    }


    /**
     * 是否开启违章推送
     */
    private void showOpenReceiverIlleaglDialog() {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage("绑定车牌并且进行车主认证后才可以收到违章信息通知，是否继续开启？");
        builder.setNegativeButton(getString(R.string.cancel_text), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialogFragment) {
                // Cancel only closes the dialog, leaving the setting unchanged.
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        builder.setPositiveButton("开启", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialogFragment) {
                dialogFragment.dismissAllowingStateLoss();
                setStatus(!IS_RECEIVER_ILLEGAL, "illegal", "确认关闭查违章消息推送吗？");
            }
        });

        DefaultDialogFragment dialogFragment = builder.build();
        // Not cancelable, so the dialog can only be closed with one of its two buttons.
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(this);
    }

    private void showSetCCDialog() {
        long[] hits = mHits;
        // mHits is a sliding window of the last COUNTS tap times: each tap shifts it left and puts
        // the new time at the end.
        System.arraycopy(hits, 1, hits, 0, hits.length - 1);
        hits[hits.length - 1] = SystemClock.uptimeMillis();
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续10次点击
        if (hits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            if (settingCCDialog == null) {
                settingCCDialog = SettingCCDialog.newInstance();
            }
            // The single dialog instance is reused and not shown again while it is visible.
            if (!settingCCDialog.isVisible()) {
                settingCCDialog.showDialog(this);
            }
        }
    }

    /**
     * 设置状态
     */
    public void setStatus(boolean value, final String type, String msg) {
        // The boolean becomes ITEM_SEND or ITEM_NO_SEND and is sent for the given type.
        setReceiverStatus(type,value ? ITEM_SEND : ITEM_NO_SEND);
    }


    /**
     * 设置接收信息 是 否 提醒
     */
    private void setReceiverStatus(final String type, final String isReceiver) {
        showProgress();
        RequestUtil.updateMessageState(mContext, type, isReceiver,
                new RequestCallback() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            dismissProgress();
                            JSONObject jObj = new JSONObject(response);
                            int code = jObj.optInt("code");
                            // Only code 0 stores the new value in the flag that matches type
                            // ("jpush", "sms" or "illegal"); any other code shows the server
                            // message.
                            if (code == 0) {
                                //成功则设置值
                                if (type == "jpush") {
                                    IS_RECEIVER_MSG = isReceiver.equals(ITEM_NO_SEND) ? false : true;
                                } else if (type == "sms") {
                                    IS_RECEIVER_SMS = isReceiver.equals(ITEM_NO_SEND) ? false : true;
                                } else if(type == "illegal"){
                                    IS_RECEIVER_ILLEGAL = isReceiver.equals(ITEM_NO_SEND) ? false : true;
                                }
                            } else {
                                ToastUtil.showError(jObj.optString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showErrorRes(R.string.setting_error_msg);
                        }

                        // All three switches are redrawn after any reply, so a rejected change
                        // shows the previous state again.
                        ivMsg.setBackgroundResource(IS_RECEIVER_MSG ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                        ivSms.setBackgroundResource(IS_RECEIVER_SMS ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                        ivIllegal.setBackgroundResource(IS_RECEIVER_ILLEGAL ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                    }

                    @Override
                    public void onFailure(int status, Object rawData, Throwable throwable) {
                        dismissProgress();
                        ToastUtil.showError( getString(R.string.request_error_msg, status));
                    }
                });
    }
}
