// Stand-in for the UnionPay plugin's pay screen (not served by any registry), a billing service: it returns at once
// with pay_result "cancel", the way the plugin reports a cancelled payment.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    /** The answer to every payment ("success", "fail" or "cancel"). Replaceable by tests. */
    public static String answer = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
        finish();
    }
}
