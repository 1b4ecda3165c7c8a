/*
 * Tests the kiosk order screen, which opens from a stay id, shows the fee, discounts and balance,
 * and takes payment. open() starts the screen from a blank host activity and waits for the fee.
 * pick() runs the ticket screen by hand, because Robolectric only records started activities, and
 * feeds its result back. pay() clicks pay and checks that the finish screen is started. Each test
 * signs in its own user first, and reopening a stay afterwards shows what the server kept.
 */
package com.VelveVia.yc.activity.pay;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.FeedBackActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.activity.mine.MineJobs;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 35: a kiosk order paid by park coupon, ticket and balance; its paid details (job 34) and fee feedback. */
@RunWith(RobolectricTestRunner.class)
public class KioskOrderJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    private static PayMachineOrderActivity open(String synId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started through its static launcher with an empty second argument, and
        // Jobs.next takes the activity it asked the host to start.
        PayMachineOrderActivity.gotoPayMachineOrderActivity(synId, "", host);
        PayMachineOrderActivity a = Jobs.next(host, PayMachineOrderActivity.class);
        // A non-empty fee text is taken to mean the order has loaded.
        Jobs.waitFor(() -> text(a, R.id.tv_cost).length() > 0);
        return a;
    }

    /** Picks the ticket at that row on the ticket screen the order opens, and hands the choice back. */
    private static void pick(PayMachineOrderActivity a, int row) {
        Jobs.tapRow(a.findViewById(R.id.ll_coupon), "停车券");
        // Robolectric records the ticket screen's start, with its request code, instead of running
        // it; the screen is built here from that same intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        SelectedParkingTicketActivity tickets = Robolectric.buildActivity(SelectedParkingTicketActivity.class, pick.intent).setup().get();
        ListView lv = ((PullToRefreshListView) tickets.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // All four rows must be present before a row index is clicked; the tests click rows 1 and
        // 3.
        Jobs.waitFor(() -> lv.getAdapter().getCount() == 4);
        lv.performItemClick(null, row, row);
        Jobs.waitFor(tickets::isFinishing);
        // Delivers the ticket screen's result code and intent to the order screen, as
        // onActivityResult would, matched through the recorded request.
        shadowOf(a).receiveResult(pick.intent, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        // Clears the recorded starts, so pay()'s getNextStartedActivity sees only what the pay
        // click starts.
        shadowOf(a).clearNextStartedActivities();
    }

    private static void pay(PayMachineOrderActivity a) {
        a.findViewById(R.id.bt_pay).performClick();
        // A one-element array lets the lambda store the intent it finds, because lambdas can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        Jobs.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PayMachineFinishedActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aKioskOrderIsPaidByCouponsAndBalanceAndShowsWhatWasPaid() throws Exception {
        // TESTKEY10 gives this user the 10.00 balance checked below.
        MineJobs.redeem(SignedIn.user("13800000351", "沪B67890"), "TESTKEY10");
        PayMachineOrderActivity a = open("S20261217002");
        String yuan = a.getString(R.string.amt_peccancy);
        assertEquals("8.00" + yuan, text(a, R.id.tv_cost));
        assertEquals("-2.00" + yuan, text(a, R.id.tv_shop_discount));
        assertEquals(a.getString(R.string.current_balance_format, "10.00"), text(a, R.id.tv_balance));
        assertEquals(View.GONE, a.findViewById(R.id.ll_payed).getVisibility());

        pick(a, 1); // T1001, 5.00
        assertEquals("-5.00" + yuan, text(a, R.id.tv_use_coupons));
        // 7.00 is the 2.00 shop discount plus the 5.00 ticket, and the 1.00 left to pay is 8.00 −
        // 7.00.
        assertEquals(a.getString(R.string.actual_coupon_format, "7.00"), text(a, R.id.tv_actual_coupon));
        assertEquals(a.getString(R.string.actual_value_format, "1.00"), text(a, R.id.tv_actual_value));

        Jobs.tapRow(a.findViewById(R.id.ll_balance), "余额支付");
        // Once the balance is chosen, the other payment ways must be hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_paymethod).getVisibility());
        pay(a);

        // Reopening the same stay shows the state after payment: nothing left to pay, a balance of
        // 9.00 = 10.00 − 1.00, and pay disabled.
        PayMachineOrderActivity paid = open("S20261217002");
        assertEquals("0.00" + yuan, text(paid, R.id.tv_cost));
        assertEquals(a.getString(R.string.current_balance_format, "9.00"), text(paid, R.id.tv_balance));
        assertFalse(paid.findViewById(R.id.bt_pay).isEnabled());
        assertEquals("8.00", text(paid, R.id.tv_payed));
        Jobs.tapRow(paid.findViewById(R.id.ll_payed), "已支付");
        PayedOrderDetialActivity detail = Jobs.next(paid, PayedOrderDetialActivity.class);
        LinearLayout rows = detail.findViewById(R.id.ll_orderes);
        Jobs.waitFor(() -> rows.getChildCount() > 0);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView v = rows.getChildAt(i).findViewById(R.id.tv_value);
            if (v != null) {
                values.add(v.getText().toString());
            }
        }
        // Sorting in natural order makes the check independent of the order of the detail rows;
        // rows without a tv_value were skipped above.
        values.sort(null);
        // The three amounts are the 1.00 from the balance, the 2.00 park discount and the 5.00
        // ticket, listed beside their labels.
        assertEquals(Arrays.asList("1.00元", "2.00元", "5.00元", "余额", "停车券 T1001", "停车场优惠"), values);
    }

    @Test
    public void aRandomTicketCoveringTheFeePaysWithoutMoney() throws Exception {
        SignedIn.user("13800000353", "京A12345");
        PayMachineOrderActivity a = open("S20261217001");
        String yuan = a.getString(R.string.amt_peccancy);
        pick(a, 3); // T1003, a random discount of up to 20.00
        assertEquals(a.getString(R.string.coupon_random_discount), text(a, R.id.tv_radom_coupons));
        // The discount applied equals the whole 15.00 fee, leaving 0.00, so no balance row is
        // offered and payment still reaches the finish screen.
        assertEquals("-15.00" + yuan, text(a, R.id.tv_use_coupons));
        assertEquals(a.getString(R.string.actual_value_format, "0.00"), text(a, R.id.tv_actual_value));
        assertEquals(View.GONE, a.findViewById(R.id.ll_balance).getVisibility());
        pay(a);
        assertEquals("0.00" + yuan, text(open("S20261217001"), R.id.tv_cost));
    }

    @Test
    public void aWrongFeeIsReportedFromTheOrder() throws Exception {
        SignedIn.user("13800000352", "京A12345");
        PayMachineOrderActivity a = open("S20261217001");
        assertEquals("15.00" + a.getString(R.string.amt_peccancy), text(a, R.id.tv_cost));
        // The feedback entry is found by its text within the screen's view tree.
        SignedIn.byText(a.getWindow().getDecorView(), a.getString(R.string.error_feedback)).performClick();
        FeedBackActivity f = Jobs.next(a, FeedBackActivity.class);
        assertEquals(f.getString(R.string.error_plate_format, "京A12345"), text(f, R.id.tv_palte_nm));
        Jobs.tapRow(f.findViewById(R.id.rl_not_mine), "不是我的车");
        f.findViewById(R.id.bt_submit).performClick();
        // A dialog counts only once it is showing and holds the text view read below.
        Jobs.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.text) != null;
        });
        assertEquals(f.getString(R.string.feed_back_suc), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // The server is asked directly for the stay's feedback record to confirm that the
        // submission reached it; its status must be "1".
        assertEquals("1", MineJobs.call(com.lorrodex.base.config.UrlConfig.FEEDBACK_REPLY_URL, "synId=S20261217001")
                .getAsJsonObject("data").get("feedbackStatus").getAsString());
    }
}
