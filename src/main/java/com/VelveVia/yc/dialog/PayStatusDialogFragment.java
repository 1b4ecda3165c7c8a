/*
 * Shows an uncancellable, untitled status dialog after a payment is placed, and polls the server
 * for the order's trade status while a five-second countdown runs. onCreate parses the payment
 * JSON given to newInstance, starts the one-second COUNT_DOWN ticks and sends the first query.
 * Each reply goes through parseData, which either queues another QUERYORDER_REQUEST or ends the
 * flow. A success status opens the success page and a fail status runs the MultiCallBack; if the
 * countdown passes zero first, the handler opens the fail page, and each of these paths closes the
 * dialog. The stop, second and isInterrupt fields are checked by the network callbacks, the
 * handler and the delayed dismissals, so that the others hold back once one path has ended or the
 * fragment is destroyed.
 */
package com.VelveVia.yc.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.PayMachineFailActivity;
import com.VelveVia.yc.activity.pay.PayMachineSuccessActivity;
import com.VelveVia.yc.activity.pay.PayStatusInfos;
import com.VelveVia.yc.entity.OrderPayStatusEntity;
import com.VelveVia.yc.entity.home.PayInfoEntity;
import com.VelveVia.yc.util.PayRequestUtil;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;

import com.lorrodex.base.callback.MultiCallBack;

import java.lang.ref.WeakReference;

public class PayStatusDialogFragment extends DialogFragment {

    /**
     * Handler message codes: COUNT_DOWN drives the one-second ticks and QUERYORDER_REQUEST
     * triggers the next status query; handlerRemoveMessages removes queued messages by these two
     * codes.
     */
    private static final int COUNT_DOWN = 1;
    private static final int QUERYORDER_REQUEST = 2;

    /**
     * Compared with the tradeStatus of each query reply in parseData; a reply carrying any other
     * value queues no further query, which leaves the countdown to end the flow.
     */
    public static String SUCCESS = "1";
    public static String PAYING = "2";
    public static String FAIL = "3";

    private Context mContext;

    /**
     * Created in onCreate with the no-argument Handler constructor, so it runs on that thread's
     * looper. It must exist before startCountDown or sendQueryRequest schedules anything on it.
     */
    private PayStatusHandler mWeakRefHandler;
    private Activity mActivity;

    private View mRootView;

    // 总共需要倒计时的时间，单位秒
    private int second = 5;
    // 是否停止
    private boolean stop = false;

    // 支付单据(ID、金额、余额等数据)
    private PayInfoEntity mPayInfoEntity;

    // 支付单据(ID、金额、余额等数据)字符串
    private String mPayInfoEntityStr = "";

    // 支付状态字符串
    private String mOrderPayStr = "";

    // 支付单据 data
    private PayInfoEntity.DataEntity mDataEntity;

    /**
     * Taken from the parsed payload in initData and passed to the success page; stays empty when
     * the payload is missing or unparsable.
     */
    private String mSynId = "";

    /**
     * Set only through newInstance and forwarded unchanged to the success page, like
     * mCarLockStatus.
     */
    private String mCarId = "";

    private String mCarLockStatus = "";

    private OrderPayStatusEntity mOrderPayStatusEntity;

    /**
     * Set in onDestroy; parseData and the delayed dismissals check it because a network reply or a
     * posted Runnable can still arrive after the fragment is gone.
     */
    private boolean isInterrupt = false;

    /**
     * Run by executeCallBack when the server reports a failed payment.
     */
    private MultiCallBack mMultiCallBack;

    // 每次查询间隔时间单位(秒)
    private int count = 2;

    /**
     * 指定时间后关闭对话框
     */
    private void dismissAtTime() {
        // startCountDown calls this when the countdown starts and again on every tick that
        // reschedules, so a new six-second Runnable is posted each second.
        try {
            mWeakRefHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Waits until the countdown has timed out, so the time-out tick can still open
                    // the fail page before this dismissal.
                    if (mActivity != null && !mActivity.isFinishing() &&
                            !isInterrupt && isAdded() && second < 0) {
                        dismissAllowingStateLoss();
                    }
                }
            }, 6 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除Handler消息队列
     */
    private void handlerRemoveMessages() {
        // Removes only messages with these two codes; Runnables posted by dismissAtTime carry
        // neither code, so they stay queued and rely on their own checks.
        if (null != mWeakRefHandler) {
            mWeakRefHandler.removeMessages(QUERYORDER_REQUEST);
            mWeakRefHandler.removeMessages(COUNT_DOWN);
        }
    }

    /**
     * An empty or unparsable payload yields an empty PayInfoEntity and leaves mDataEntity null.
     * ordersQueryPayStatus then sends nothing, and only the countdown runs, ending on the fail
     * page.
     */
    private void initData() {
        if (TextUtils.isEmpty(mPayInfoEntityStr)) {
            mPayInfoEntity = new PayInfoEntity();
        } else {
            try {
                mPayInfoEntity = JSON.parseObject(mPayInfoEntityStr, PayInfoEntity.class);
                if (null != mPayInfoEntity) {
                    mDataEntity = mPayInfoEntity.getData();

                    if (null != mDataEntity) {
                        mSynId = mDataEntity.getSynId();
                    }
                }
            } catch (Exception e) {
                mPayInfoEntity = new PayInfoEntity();
            }
        }
    }

    /**
     * 设置支付单数据，必须，否则无法正常支付
     * @param payInfoEntityStr
     */
    public static PayStatusDialogFragment newInstance(String payInfoEntityStr, String carId, String carLockStatus) {

        // The values go into fields rather than an arguments Bundle, so an instance recreated by
        // the system starts with an empty payload and falls into the empty case of initData.
        PayStatusDialogFragment fragment = new PayStatusDialogFragment();

        fragment.setmPayInfoEntityStr(payInfoEntityStr);
        fragment.setmCarId(carId);
        fragment.setmCarLockStatus(carLockStatus);

        return fragment;
    }

    /**
     * 定时查订单支付状态
     */
    private void ordersQueryPayStatus() {
        // With no data (see initData), no request is sent and no retry is scheduled.
        if (null == mDataEntity) {

            return;
        }

        String uuid = mDataEntity.getUuid();
        String orderId = mDataEntity.getOrderId();
        String synId = mDataEntity.getSynId();

        // The reply arrives asynchronously: a successful body goes to parseData, and a failed
        // request queues another query only while the countdown is still above zero.
        PayRequestUtil.sendPaymentSign(mActivity, uuid, orderId, synId, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                parseData(result);
            }

            @Override
            public void onFailure(int statusCode, Object result, Throwable e) {
                if (second <= 0) {

                    return;
                }

                sendQueryRequest();
            }
        });
    }

    private void parseData(String result) {
        try {
            // Saved before any check, so the fail page that the countdown opens can still pass on
            // the last reply body.
            mOrderPayStr = result;
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }

            if (isInterrupt) {

                return;
            }

            mOrderPayStatusEntity = JSON.parseObject(result, OrderPayStatusEntity.class);

            // Once the countdown has reached zero the timeout tick decides the outcome, so a late
            // reply is ignored even when it reports success.
            if (second <= 0) {

                return;
            }

            if (null == mOrderPayStatusEntity || mOrderPayStatusEntity.getCode() != 0 ||
                    mOrderPayStatusEntity.getData() == null) {
                // 未知支付状态
                sendQueryRequest();

            } else if (SUCCESS.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                // 支付成功，停止查询并跳转到支付成功页
                stopHandlerCountdown();

                PayStatusInfos mPayStatusInfos = new PayStatusInfos();
                mPayStatusInfos.setCarId(mCarId);
                mPayStatusInfos.setCarLockStatus(mCarLockStatus);
                mPayStatusInfos.setSynId(mSynId);
                mPayStatusInfos.setOrderPayStatusEntityStr(mOrderPayStr);
                mPayStatusInfos.setPayInfoEntityStr(mPayInfoEntityStr);

                PayMachineSuccessActivity.gotoPayMachineSuccessActivity(mPayStatusInfos, mContext);

                dismissAllowingStateLoss();

            } else if (FAIL.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                // 支付失败
                stopHandlerCountdown();

                executeCallBack();
            } else if (PAYING.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                sendQueryRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse or other failure retries only while the fragment is live, not stopped, and
            // the countdown is above zero.
            if (!isInterrupt && !isStop() && second > 0) {
                sendQueryRequest();
            }
        }
    }

    /**
     * 反复查询倒计时
     */
    private void sendQueryRequest() {
        // count starts at 2 and drops after each call but is clamped to at least 1. The first call
        // waits 2000 ms and leaves count at 1, the second waits 1000 ms and leaves 0, and every
        // later call resets 0 to 1 and waits 1000 ms.
        if (count < 1) {
            count = 1;
        }

        mWeakRefHandler.sendEmptyMessageDelayed(
                QUERYORDER_REQUEST, count * 1000);

        count--;
    }

    /**
     * Called by the handler on each COUNT_DOWN tick before it checks stop.
     */
    public void countDown() {
        second--;
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Queues only the next tick; the handler calls this again from each tick whose
        // pre-decrement second was above zero.
        mWeakRefHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);

        dismissAtTime();
    }

    /**
     * Setting stop makes a tick that is already being handled return without rescheduling, and
     * removing the messages drops any queued tick or query.
     */
    private void stopHandlerCountdown() {
        setStop(true);
        handlerRemoveMessages();
    }

    /**
     * 支付失败时关闭对话框并回调
     */
    public void executeCallBack() {
        // Dismisses first and then calls back with the root view and an empty string; the callback
        // is skipped when none was set.
        dismissAllowingStateLoss();

        if (null != mMultiCallBack) {
            mMultiCallBack.execute(mRootView, "");
        }
    }

    public int getSecond() {
        return second;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public void setmPayInfoEntity(PayInfoEntity mPayInfoEntity) {
        this.mPayInfoEntity = mPayInfoEntity;
    }

    public PayInfoEntity getmPayInfoEntity() {
        return mPayInfoEntity;
    }

    public void setmPayInfoEntityStr(String mPayInfoEntityStr) {
        this.mPayInfoEntityStr = mPayInfoEntityStr;
    }

    public String getmPayInfoEntityStr() {
        return mPayInfoEntityStr;
    }

    public String getmOrderPayStr() {
        return mOrderPayStr;
    }

    public void setmOrderPayStr(String mOrderPayStr) {
        this.mOrderPayStr = mOrderPayStr;
    }

    public String getmCarId() {
        if (null == mCarId) {

            return "";
        }

        return mCarId;
    }

    public void setmCarId(String mCarId) {
        this.mCarId = mCarId;
    }

    public String getmCarLockStatus() {
        if (null == mCarLockStatus) {

            return "";
        }

        return mCarLockStatus;
    }

    public void setmCarLockStatus(String mCarLockStatus) {
        this.mCarLockStatus = mCarLockStatus;
    }

    public void setMultiCallBack(MultiCallBack multiCallBack) {
        mMultiCallBack = multiCallBack;
    }

    /**
     * Adds the fragment under the tag PayStatusDialogFragment and commits while allowing state
     * loss. The commit runs asynchronously, so onCreate, and with it the countdown and polling,
     * start later.
     */
    public void showDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, "PayStatusDialogFragment");
        ft.commitAllowingStateLoss();
    }

    public void showDialog(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, "PayStatusDialogFragment");
        ft.commitAllowingStateLoss();
    }

    public void showDialog(Context context) {
        // The context must be a FragmentActivity; any other context throws ClassCastException at
        // this cast.
        FragmentActivity fragmentActivity = (FragmentActivity) context;

        showDialog(fragmentActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside touches do not close it; closing is left to the success, fail
        // and timeout paths.
        setCancelable(false);

        // Order matters: the handler must exist before startCountDown and the first query, and
        // initData must fill mDataEntity before ordersQueryPayStatus reads it.
        mWeakRefHandler = new PayStatusHandler(this);

        mActivity = getActivity();
        mContext = getContext();

        initData();

        startCountDown();

        ordersQueryPayStatus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 去标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 背景透明，去背景
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Kept so that executeCallBack can pass it to the MultiCallBack.
        mRootView = inflater.inflate(R.layout.fragment_pay_status, container, false);

        return mRootView;
    }

    /**
     * Routes the two message codes back to the fragment and does nothing once its fragment field
     * is null.
     */
    private static class PayStatusHandler extends Handler {

        private WeakReference<PayStatusDialogFragment> fragmentRef;
        private PayStatusDialogFragment fragment;

        public PayStatusHandler(PayStatusDialogFragment fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
            this.fragment = fragmentRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == fragment) {

                return;
            }

            // Read before countDown runs, so the decisions below use the value from before this
            // tick.
            boolean stop = fragment.isStop();
            int second = fragment.getSecond();

            switch (msg.what) {
                case COUNT_DOWN:
                    fragment.countDown();
                    // 停止倒计时
                    if (stop) {

                        return;
                    }

                    // Trace with second starting at 5: ticks one to five read 5, 4, 3, 2, 1 and
                    // reschedule. The sixth tick reads 0, leaves second at -1 and opens the fail
                    // page about six seconds after the start.
                    if (second > 0) {
                        fragment.startCountDown();
                    } else {

                        // Passes the last reply body, which is empty if no reply arrived, together
                        // with the payment payload.
                        PayMachineFailActivity.gotoPayMachineFailActivity(fragment.getmOrderPayStr(),
                                fragment.getmPayInfoEntityStr(), fragment.mContext);

                        fragment.dismissAllowingStateLoss();
                    }

                    break;

                case QUERYORDER_REQUEST:
                    // A queued query does nothing once the countdown is at or below zero, which
                    // ends the polling.
                    if (second > 0) {
                        fragment.ordersQueryPayStatus();
                    }

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // From here on, pending replies and posted Runnables see the flag and stop acting.
        isInterrupt = true;
        handlerRemoveMessages();
    }
}
