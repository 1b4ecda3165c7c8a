/*
 * Confirms the outcome of a parking order payment by querying the server and then routing to the
 * success or failure screen. onCreate takes a serialized PayStatusInfos and parses its two JSON
 * strings. It sets needQuery and makes the first call to ordersQueryPayStatus. Without needQuery,
 * one response decides the outcome. With needQuery, a waiting panel is shown and a handler
 * countdown starts from second = 5, ticking every 1100 ms. It queries again at 3, and
 * QUERYORDER_REQUEST messages retry after 1000 ms while second stays above zero. When the
 * countdown reaches zero the failure screen opens. The stop flag, the second counter and the
 * static mPayStatusInfos are shared by the handler, the request callbacks and onCreate.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.OrderPayStatusEntity;
import com.VelveVia.yc.entity.home.PayInfoEntity;
import com.VelveVia.yc.util.PayRequestUtil;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.LogUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 场景: 停车订单 余额支付
 */
public class PayMachineFinishedActivity extends BaseTitleBarActivity {

    private final static String TAG = "PayFlow";
    private final static int QUERYORDER_REQUEST = 2;
    private final static int COUNT_DOWN = 1;
    /**
     * Trade status codes compared against the response data. SUCCESS and FAIL are public because
     * the failure screen also reads FAIL.
     */
    public static String SUCCESS = "1";// 供外面调用
    public static String FAIL = "3";// 供外面调用
    private static String PAYING = "2";
    /**
     * Static, so it outlives this instance and is shared by all instances; onCreate overwrites it
     * from the intent each time.
     */
    private static PayStatusInfos mPayStatusInfos;
    private String mSynId = "";
    private String mPayInfoEntityStr = "";
    private String mOrderPayStatusEntityStr = "";
    private OrderPayStatusEntity mOrderPayStatusEntity;
    private PayInfoEntity mPayInfoEntity;
    private boolean needQuery = false;
    /**
     * Countdown value. The callbacks treat 5 as "countdown not started yet" and 0 or less as
     * "timed out".
     */
    private int second = 5;

    private LinearLayout mLlWaiting;
    /**
     * Set by stopHandlerCountdown so the next COUNT_DOWN tick returns without reposting;
     * startQueryOrderEntity clears it.
     */
    private boolean stop = false;

    /**
     * Starting from 5, the ticks go 4, 3 (with a query), 2, 1, then 0, which opens the failure
     * screen, about 5.5 seconds in all. The decrement comes before the stop check, so a stopped
     * tick still uses up a second.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNT_DOWN:// 倒计时
                    LogUtil.logDebug(TAG, "handleMessage COUNT_DOWN second = " + second + " stop = " + stop);
                    second--;
                    if (stop) {
                        return;
                    }
                    if (3 == second) {
                        ordersQueryPayStatus();
                    }
                    if (second > 0) {
                        handler.sendMessageDelayed(handler.obtainMessage(COUNT_DOWN), 1100L);
                    } else {
                        // An empty status string makes the failure screen parse a null entity and
                        // show its pending panel.
                        PayMachineFailActivity.gotoPayMachineFailActivity("", mPayInfoEntityStr, getApplicationContext());
                        finish();
                    }
                    break;
                // Only re-queries while time remains; after that the countdown's own zero tick
                // handles the failure.
                case QUERYORDER_REQUEST:// 查询请求，返回了结果，但是显示的还是“支付中”，这时显示一秒，又发往后台，直到返回倒计时结束，跳转到支付失败页面。
                    LogUtil.logDebug(TAG, "handleMessage QUERYORDER_REQUEST second = " + second);
                    if (second > 0) {
                        ordersQueryPayStatus();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * PayStatusInfos must be Serializable because it travels as a serializable extra and is read
     * back with getSerializableExtra.
     */
    public static void gotoPayMachineFinishedActivity(PayStatusInfos payStatusInfos, Context context) {
        Intent intent = new Intent(context, PayMachineFinishedActivity.class);
        intent.putExtra("payStatusInfos", payStatusInfos);
        LogUtil.logDebug(TAG, "payStatusInfos 1 = " + payStatusInfos);
        context.startActivity(intent);
        LogUtil.logDebug(TAG, "payStatusInfos 2 = " + payStatusInfos);
    }

    /**
     * Clears both message kinds so no queued tick or retry fires after the screen closes.
     */
    private void handlerRemoveMessages() {
        if (handler != null) {
            handler.removeMessages(QUERYORDER_REQUEST);
            handler.removeMessages(COUNT_DOWN);
        }
    }

    private void initView() {
        mLlWaiting = (LinearLayout) findViewById(R.id.ll_waiting);
        mLlWaiting.setVisibility(View.GONE);
    }

    private void ordersQueryPayStatus() {
        LogUtil.logDebug(TAG, "ordersQueryPayStatus called");
        // The progress indicator is skipped while the waiting panel is visible, so the two are not
        // shown together.
        if (mLlWaiting.getVisibility() != View.VISIBLE) {
            showProgress();
        }
        String uuid = "";
        // Missing pay info sends empty uuid and orderId; onCreate normally finishes first when the
        // data is null.
        if (mPayInfoEntity != null && mPayInfoEntity.getData() != null) {
            uuid = mPayInfoEntity.getData().getUuid();
        }
        String orderId = "";
        if (mPayInfoEntity != null && mPayInfoEntity.getData() != null) {
            orderId = mPayInfoEntity.getData().getOrderId();
        }
        PayRequestUtil.sendPaymentSign(this, uuid, orderId, mSynId, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object obj, Throwable throwable) {
                dismissProgress();
                LogUtil.logDebug(TAG, "ordersQueryPayStatus onFailure second = " + second);
                LogUtil.logDebug(TAG, "ordersQueryPayStatus onFailure Log.getStackTraceString(e = " + Log.getStackTraceString(throwable));
                if (isFinishing()) {
                    return;
                }
                // A failure with no polling shows an error toast that includes the HTTP status
                // code, and the screen stays open.
                if (!needQuery) {
                    payFail(getString(R.string.request_error_msg, statusCode));
                    return;
                }
                // The first failure, before any tick, starts the countdown instead of retrying
                // right away.
                if (needQuery && 5 == second) {
                    startQueryOrderEntity();
                    return;
                }
                if (second <= 0) {
                    return;
                }
                handler.sendMessageDelayed(handler.obtainMessage(QUERYORDER_REQUEST), 1000L);
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.logDebug(TAG, "ordersQueryPayStatus onSuccess result = " + response);
                if (isFinishing()) {
                    return;
                }
                dismissProgress();

                Gson gson = new Gson();
                mOrderPayStatusEntity = null;
                try {
                    mOrderPayStatusEntity = gson.fromJson(response, new TypeToken<OrderPayStatusEntity>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.logDebug(TAG, "ordersQueryPayStatus onSuccess result = " + e.getMessage());
                }
                // Once the countdown has hit zero in polling mode, the failure screen has already
                // opened, so late responses are dropped.
                if (second <= 0 && needQuery) {
                    return;
                }
                // Only code 0 with data present is read. Any trade status other than the three
                // known codes takes no action.
                if (mOrderPayStatusEntity != null && mOrderPayStatusEntity.getCode() == 0 && mOrderPayStatusEntity.getData() != null) {
                    if (SUCCESS.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                        stopHandlerCountdown();
                        LogUtil.logDebug(TAG, "ordersQueryPayStatus 1");
                        if (mPayStatusInfos != null)
                            mPayStatusInfos.setOrderPayStatusEntityStr(response);
                        LogUtil.logDebug(TAG, "ordersQueryPayStatus 2");
                        PayMachineSuccessActivity.gotoPayMachineSuccessActivity(mPayStatusInfos, mContext);
                        LogUtil.logDebug(TAG, "ordersQueryPayStatus 3");
                        finish();
                    } else if (FAIL.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                        if (needQuery) {
                            stopHandlerCountdown();
                        }
                        // The full response is passed on, so the failure screen sees the fail code
                        // and shows its amount panel.
                        PayMachineFailActivity.gotoPayMachineFailActivity(response, mPayInfoEntityStr, mContext);
                        finish();
                    } else if (PAYING.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                        // Pending with polling: at second 5 the countdown starts; later, a retry
                        // is queued for 1000 ms.
                        if (needQuery) {
                            if (5 == second) {
                                startQueryOrderEntity();
                            } else {
                                handler.sendMessageDelayed(handler.obtainMessage(QUERYORDER_REQUEST), 1000L);
                            }
                        } else {
                            // Without polling, a pending result is final, and the failure screen
                            // receives the response.
                            PayMachineFailActivity.gotoPayMachineFailActivity(response, mPayInfoEntityStr, mContext);
                            finish();
                        }
                    }
                } else {
                    // Unparsable JSON, a non-zero code or missing data are treated like pending
                    // when polling; otherwise an error toast is shown.
                    if (needQuery) {
                        if (5 == second) {
                            startQueryOrderEntity();
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(QUERYORDER_REQUEST), 1000L);
                        }
                    } else {
                        payFail(getString(R.string.error_data));
                    }
                }
            }

        });
    }

    /**
     * Hides the waiting panel, which also re-enables back navigation, and swaps the title for the
     * timeout text.
     */
    private void payFail(String des) {
        mLlWaiting.setVisibility(View.GONE);
        setTabTitle(getString(R.string.access_fail_or_time_out));
        ToastUtil.showWithIcon(des, R.drawable.toast_error_icon);
    }

    /**
     * Returns true only for the third-party success status, whatever the pay method. Self-pay,
     * withhold, other statuses, a null entity and null data all give false, so only third-party
     * payments are polled.
     */
    private boolean queryNeedQuery(PayInfoEntity payInfoEntity) {
        if (payInfoEntity == null) {
            return false;
        }
        PayInfoEntity.DataEntity dataEntity = payInfoEntity.getData();
        if (dataEntity == null) {
            return false;
        }
        String payStatus = dataEntity.getPayStatus();
        if (PayInfoEntity.ETCP_SELF_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            return false;
        } else if (PayInfoEntity.ETCP_TRD_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            String payMethod = dataEntity.getPayMethod();
            if (PayInfoEntity.PAY_METHOD_WECHAT.equalsIgnoreCase(payMethod)) {
                return true;
            } else if (PayInfoEntity.PAY_METHOD_ALIPAY.equalsIgnoreCase(payMethod)) {
                return true;
            } else if (PayInfoEntity.PAY_METHOD_FFAN.equalsIgnoreCase(payMethod)) {
                return true;
            }
            return true;
        } else if (PayInfoEntity.ETCP_WITHHOLD_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            return false;
        }
        return false;
    }

    @Override
    public void finish() {
        handlerRemoveMessages();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logDebug(TAG, "PayMachineFinishedActivity onCreate() called");
        setContentView(R.layout.activity_machine_pay_success);
        initView();
        // The title bar's back image, like the back key, does nothing while the waiting panel is
        // visible.
        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logDebug(TAG, "leftImageOnClick");
                if (mLlWaiting.getVisibility() != View.VISIBLE) {
                    LogUtil.logDebug(TAG, "leftImageOnClick finish()");
                    finish();
                }
            }
        });
        // Reset because the callbacks compare second against 5 to decide whether the countdown has
        // started.
        second = 5;
        mPayStatusInfos = (PayStatusInfos) getIntent().getSerializableExtra("payStatusInfos");
        if (mPayStatusInfos == null) {
            LogUtil.logDebug(TAG, "mPayStatusInfos is null");
            finish();
            return;
        }
        LogUtil.logDebug(TAG, "onCreate mPayStatusInfos = " + mPayStatusInfos);
        mSynId = mPayStatusInfos.getSynId();
        mOrderPayStatusEntityStr = mPayStatusInfos.getOrderPayStatusEntityStr();
        mPayInfoEntityStr = mPayStatusInfos.getPayInfoEntityStr();
        if (!TextUtils.isEmpty(mOrderPayStatusEntityStr)) {
            try {
                mOrderPayStatusEntity = new Gson().fromJson(mOrderPayStatusEntityStr, new TypeToken<OrderPayStatusEntity>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(mPayInfoEntityStr)) {
            try {
                mPayInfoEntity = new Gson().fromJson(mPayInfoEntityStr, new TypeToken<PayInfoEntity>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Computed before the null check below; a null entity yields false, and the check then
        // finishes the screen anyway.
        needQuery = queryNeedQuery(mPayInfoEntity);

        if (mPayInfoEntity == null || mPayInfoEntity.getData() == null) {
            LogUtil.logDebug(TAG, getString(R.string.pay_fail_text));
            finish();
            return;
        }
        if (needQuery) {
            showPayingWaitting();
        }
        ordersQueryPayStatus();
    }

    private void showPayingWaitting() {
        setTabTitle(getString(R.string.paying_order));
        mLlWaiting.setVisibility(View.VISIBLE);
        ETCPClickUtil.logEvent(mContext, "waitpay");
    }

    /**
     * Schedules the first tick only; each tick reposts itself until second reaches 0 or stop is
     * set.
     */
    private void startQueryOrderEntity() {
        stop = false;
        handler.sendMessageDelayed(handler.obtainMessage(COUNT_DOWN), 1100L);
    }

    /**
     * Only sets the flag; queued messages stay until the next tick sees it or a removal clears
     * them.
     */
    private void stopHandlerCountdown() {
        LogUtil.logDebug(TAG, "stopHandlerCountdown() called");
        stop = true;
    }

    @Override
    protected void onDestroy() {
        handlerRemoveMessages();
        super.onDestroy();
        LogUtil.logDebug(TAG, "onDestroy()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while waiting, so the user cannot leave during polling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLlWaiting.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
