/*
 * Drives the bad-debt order screen in Robolectric against a local backend. Before each test, one
 * user signs in, adds the plate 粤C24680 and redeems TESTKEY50. Each test then opens order
 * "B20261201001", pays it, and checks the result page and the wallet. The first test pays from the
 * balance and expects 50.00 − 12.00 = 38.00 to be left. The second test pays under the Alipay
 * answer the class starts with, sees the failure page and an unchanged 50.00, then swaps in a paid
 * answer and expects a page that is not the failure text.
 */
package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.alipay.sdk.app.PayTask;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BadDebtJobTest {

    /**
     * Keeps the map that PayTask.answer points to when the test object is built, so stop() can
     * point the static field back at it after a test has replaced it.
     */
    private final Map<String, String> cancelled = PayTask.answer;

    /**
     * The plate and the 50.00 redeemed here are what the order's plate check and both balance
     * checks rest on.
     */
    @Before
    public void server() throws Exception {
        Jobs.server();
        Jobs.signIn("13800000014");
        PayUser.post(UrlConfig.ADD_CAR, "carNumber", "粤C24680");
        PayUser.post(UrlConfig.cdKeyConvertUrl, "cdkey", "TESTKEY50");
    }

    @After
    public void stop() {
        // The answer is restored before the backend stops, so a replaced map does not leak into
        // later tests that read the same static field.
        PayTask.answer = cancelled;
        Backend.stop();
    }

    private static PayBadDebtOrderActivity open() {
        PayBadDebtOrderActivity a = Robolectric.buildActivity(PayBadDebtOrderActivity.class,
                PayBadDebtOrderActivity.getPayBadDebtOrderIntent(RuntimeEnvironment.getApplication(), "B20261201001")).setup().get();
        // Returns only once the pay button is enabled, so callers read and click a screen that has
        // finished setting up.
        Jobs.waitFor(() -> a.findViewById(R.id.bt_pay).isEnabled());
        return a;
    }

    private static String wallet() {
        // Builds a new wallet screen on every call and reads its balance row once the text ends in
        // 元, which is when the tests treat it as loaded.
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        TextView t = ((DefaultOptionItemView) w.findViewById(R.id.view_balance)).getTvContent();
        Jobs.waitFor(() -> t.getText().toString().endsWith("元"));
        return t.getText().toString();
    }

    @Test
    public void balancePaysTheDebtAndIsDeducted() {
        PayBadDebtOrderActivity a = open();
        assertEquals("示例医院停车场", ((TextView) a.findViewById(R.id.tv_parkingName)).getText().toString());
        assertEquals("粤C24680", ((TextView) a.findViewById(R.id.tv_plate_number)).getText().toString());
        assertEquals(a.getString(R.string.invoice_money, "12.00"), ((TextView) a.findViewById(R.id.tv_actual_value)).getText().toString());
        // Row 0 of the payment-way list is chosen before paying; the 38.00 check below shows that
        // the 12.00 is then taken from the wallet.
        PayUser.tap(a.findViewById(R.id.rv_etcp_pay), 0);
        a.findViewById(R.id.bt_pay).performClick();
        RenewalPaySuccessActivity done = Jobs.next(a, RenewalPaySuccessActivity.class);
        assertEquals("12.00" + done.getString(R.string.amt_peccancy), ((TextView) done.findViewById(R.id.tv_amount)).getText().toString());
        // The 50.00 redeemed in setup, minus the 12.00 debt.
        assertEquals("38.00元", wallet());
    }

    @Test
    public void alipayCancelledShowsFailureAndOnlyAPaidAnswerSucceeds() {
        PayBadDebtOrderActivity a = open();
        // No payment way is tapped, so the screen's default is used; under the starting answer
        // this ends on the failure page and leaves the balance at 50.00.
        a.findViewById(R.id.bt_pay).performClick();
        RenewalPaySuccessActivity failed = Jobs.next(a, RenewalPaySuccessActivity.class);
        assertEquals(failed.getString(R.string.pay_fail_text), ((TextView) failed.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("50.00元", wallet());

        // A copy is changed instead of the shared map, so the map that stop() restores stays as it
        // was; only resultStatus differs from it.
        Map<String, String> paid = new HashMap<>(cancelled);
        paid.put("resultStatus", "9000");
        PayTask.answer = paid;
        // The same order screen is reused after the failed attempt, so the second payment starts
        // from it.
        a.findViewById(R.id.bt_pay).performClick();
        RenewalPaySuccessActivity done = Jobs.next(a, RenewalPaySuccessActivity.class);
        assertNotEquals(done.getString(R.string.pay_fail_text), ((TextView) done.findViewById(R.id.tv_status)).getText().toString());
    }
}
