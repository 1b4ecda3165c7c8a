/*
 * Runs an Alipay SDK payment on a new background thread and reports the outcome through the
 * two-method PayCallback. The worker calls PayTask.payV2, wraps the returned map in PayResult and
 * reads its status. Status "9000" goes to onSuccess, "8000" to onFail with the R.string.queren
 * text, and any other status to onFail with the R.string.pay_fail_text text. The callbacks run on
 * that worker thread, not on the UI thread; pay only delegates to payByAlipay.
 */
package com.VelveVia.yc.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtilsNew {
    public interface PayCallback {
        void onSuccess();

        void onFail(String message);
    }

    /**
     * Returns as soon as the worker thread is started, so the caller learns the outcome only
     * through callback, and a null callback means the result is dropped.
     */
    public static void payByAlipay(Activity activity, String orderInfo, PayCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String resultStatus = null;
                try {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    resultStatus = payResult.getResultStatus();
                } catch (Exception ex) {
                    // A payment that throws leaves the status null and is reported as a failure.
                    ex.printStackTrace();
                }
                // Kept apart from the payment try so an exception thrown inside the caller's
                // callback is printed instead of ending the worker thread with an uncaught
                // exception.
                try {
                    if (callback != null) {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            callback.onSuccess();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            callback.onFail(activity.getString(R.string.queren));
                        } else {
                            callback.onFail(activity.getString(R.string.pay_fail_text));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    public static void pay(Activity activity, String orderInfo, PayCallback callback) {
        payByAlipay(activity, orderInfo, callback);
    }
}
