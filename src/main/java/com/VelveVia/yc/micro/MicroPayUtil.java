package com.VelveVia.yc.micro;

import android.app.Activity;
import android.widget.Toast;

import com.VelveVia.yc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * WeChat Pay of the older screens, whose orders the app numbers and signs itself. This build holds
 * no merchant key, so such a pay is reported as failed.
 */
public class MicroPayUtil {
    private final Random random = new Random();

    /** A new merchant order number: the time to the second and four random digits. */
    public String genOutTradNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.CHINA, "%04d", random.nextInt(10000));
    }

    /** totalFee in fen, e.g. from VerificationUtil.changeY2F. */
    public void StartMicroPay(Activity activity, String body, String totalFee, String outTradeNo) {
        Toast.makeText(activity, activity.getString(R.string.pay_fail_text), Toast.LENGTH_SHORT).show();
    }
}
