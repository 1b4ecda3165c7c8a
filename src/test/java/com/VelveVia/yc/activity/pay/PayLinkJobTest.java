/*
 * Tests the screen that a kiosk pay link opens. The link is passed as a "url" extra carrying the
 * stay id and an optional ticket code, and the screen shows the fee, the ticket and what is left
 * to pay. The first test pays an order that its ticket fully covers and reaches the success page.
 * The second test checks that page on its own, and the third leaves an order unpaid through WeChat
 * and Alipay. PaySuccessActivity keeps its values in static fields, so tearDown resets them.
 */
package com.VelveVia.yc.activity.pay;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Job 36: an order opened from a kiosk's pay link, paid by its coupon, or refused by the third-party ways (Alipay ends on the fail page). */
@RunWith(RobolectricTestRunner.class)
public class PayLinkJobTest {
    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @After
    public void tearDown() {
        Backend.stop();
        // Static fields outlive both the activity and the test, so the values a payment wrote
        // would otherwise carry into the next test's checks.
        PaySuccessActivity.TYPE = 1;
        PaySuccessActivity.amount = 0;
        PaySuccessActivity.coupon = 0;
        PaySuccessActivity.orderId = "";
    }

    private static PayOrderActivity open(String query) {
        // The link points at the local backend; the query carries synId and, optionally,
        // couponCode and deviceId.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("url", Backend.url() + "pay/order/link?" + query);
        PayOrderActivity a = Robolectric.buildActivity(PayOrderActivity.class, i).setup().get();
        // A non-empty fee marks the order as loaded.
        Jobs.waitFor(() -> text(a, R.id.tv_cost).length() > 0);
        return a;
    }

    @Test
    public void anOrderItsTicketCoversIsPaidAndEndsAtSuccess() throws Exception {
        SignedIn.user("13800000361", "京A12345");
        PayOrderActivity a = open("synId=S20261217001&couponCode=T1003&deviceId=K01");
        String yuan = a.getString(R.string.unit_yuan);
        assertEquals("15.00" + yuan, text(a, R.id.tv_cost));
        assertEquals("示例中心停车场", text(a, R.id.tv_parkingName));
        assertEquals("2026-12-17 08:30:00", text(a, R.id.tv_entranceTime));
        // The ticket covers the whole 15.00, so 0.00 is left and no payment way is offered.
        assertEquals("15.00" + yuan, text(a, R.id.tv_use_coupons));
        assertEquals("0.00" + yuan, text(a, R.id.tv_resume_pay));
        assertEquals(View.GONE, a.findViewById(R.id.ll_paymethod).getVisibility());
        a.findViewById(R.id.bt_pay).performClick();
        PaySuccessActivity s = Jobs.next(a, PaySuccessActivity.class);
        // The success page formats the amount with one decimal, "15.0", unlike the order screen's
        // "15.00".
        assertEquals(s.getString(R.string.pay_success_format, "15.0"), text(s, R.id.tv_message));
        assertEquals(s.getString(R.string.save_format, "15.0"), text(s, R.id.tv_coupon));
        // Reopened without a ticket, the same stay shows nothing due, which confirms the payment
        // was recorded.
        assertEquals("0.00" + yuan, text(open("synId=S20261217001"), R.id.tv_cost));
    }

    /** The finish button returns to MainActivity once; a rotation stays on the page. */
    @Test
    public void theSuccessPageLeavesOnceAndStaysOnARotation() {
        // Built straight from the controller, with no intent extras.
        ActivityController<PaySuccessActivity> page = Robolectric.buildActivity(PaySuccessActivity.class).setup();
        // recreate() plays the rotation, which must not start MainActivity.
        page.recreate();
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        page.get().findViewById(R.id.bt_finished).performClick();
        // Running the lifecycle to destroy after the click must not add a second start; exactly
        // one MainActivity intent is recorded.
        page.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(page.get()).getNextStartedActivity());
    }

    @Test
    public void theThirdPartyWaysLeaveTheOrderUnpaid() throws Exception {
        SignedIn.user("13800000362", "沪B67890");
        PayOrderActivity a = open("synId=S20261217002&couponCode=T1001");
        String yuan = a.getString(R.string.unit_yuan);
        assertEquals("8.00" + yuan, text(a, R.id.tv_cost));
        assertEquals("7.00" + yuan, text(a, R.id.tv_use_coupons));
        // 8.00 − 7.00 = 1.00 is left, so the payment ways are shown.
        assertEquals("1.00" + yuan, text(a, R.id.tv_resume_pay));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_paymethod).getVisibility());
        Jobs.tapRow(a.findViewById(R.id.rl_micro), "微信支付"); // already chosen: WeChat stays
        a.findViewById(R.id.bt_pay).performClick();
        // With no WeChat installed, the screen only shows a toast.
        Jobs.waitFor(() -> Jobs.toast().equals(a.getString(R.string.please_intall_wechat_text)));
        Jobs.tapRow(a.findViewById(R.id.rl_alipay), a.getString(R.string.alipay_pay));
        a.findViewById(R.id.bt_pay).performClick();
        Jobs.next(a, PayFailedActivity.class); // the Alipay stand-in answers cancelled
        // The static amount holds the 1.00 that was due, even though the Alipay attempt failed.
        assertEquals(1.0, PaySuccessActivity.amount, 0);
        // Without the ticket, 6.00 is due: the 1.00 plus T1001's 5.00, so nothing was paid.
        assertEquals("6.00" + yuan, text(open("synId=S20261217002"), R.id.tv_resume_pay));
    }
}
