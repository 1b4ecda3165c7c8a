// Stand-in for the Alipay SDK (not served by any registry), a billing service: every payment is answered
// as cancelled by the user (resultStatus 6001), the way the SDK reports it; no Alipay account is on the device.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The answer to every payment: resultStatus, memo and result. Replaceable by tests. */
    public static Map<String, String> answer = cancelled();

    public PayTask(Activity activity) {
    }

    private static Map<String, String> cancelled() {
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", "6001");
        m.put("memo", "用户取消");
        m.put("result", "");
        return m;
    }

    public String pay(String orderInfo) {
        Map<String, String> a = answer;
        return "resultStatus={" + a.get("resultStatus") + "};memo={" + a.get("memo") + "};result={" + a.get("result") + "}";
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return new HashMap<>(answer);
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
