/*
 * Covers the older pay tab and its fee screen for each car. The first test checks the tab with no
 * plate, then with one parked car and one away, and opens a fee screen by tapping a row or
 * scanning a code. The second test pays the same stay through each payment way in turn. The Alipay
 * and UnionPay answers come from static fields that the second test changes, so tearDown sets them
 * back. feeScreen() and useFirstTicket() share an ActivityController, so a chosen ticket can be
 * delivered to the open fee screen as a new intent.
 */
package com.VelveVia.yc.activity.pay;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CaptureActivity;
import com.VelveVia.yc.activity.ParkingCardsJobTest;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.VelveVia.yc.activity.mine.MineJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.VelveVia.yc.activity.mine.AvailableParkingTicketActivity;
import com.VelveVia.yc.activity.mine.ParkingTicketActivity;
import com.alipay.sdk.app.PayTask;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LegacyPayJobTest {
    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @After
    public void tearDown() {
        // Puts back the answers the payment test changes in place, so a later test in the same JVM
        // starts from the cancelling answers this class begins with.
        PayTask.answer.put("resultStatus", "6001");
        com.unionpay.uppay.PayActivity.answer = "cancel";
        Backend.stop();
    }

    @Test
    public void listsTheCarsFeesAndOpensPaymentOnlyForAParkedOne() throws Exception {
        MineJobs.signIn("13800000238");
        // A user with no plate sees the bind prompt in place of the car list.
        PayActivity none = MineJobs.tab(1);
        View prompt = none.findViewById(R.id.recharge_now_binding_plate);
        assertTrue(Jobs.onScreen(SignedIn.byText(prompt, "绑定车牌")));
        Jobs.waitFor(() -> { // no plate bound: once the server has answered, 绑定车牌 opens the add-plate screen
            try {
                prompt.performClick();
            } catch (RuntimeException notAnsweredYet) {
                return false;
            }
            // peek leaves the start recorded, so the next line can take and check it.
            return shadowOf(none).peekNextStartedActivity() != null;
        });
        assertEquals(EditPlateNumberActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        MineJobs.signIn("13800000038", "京A12345", "粤Z00000");
        PayActivity cars = MineJobs.tab(1);
        ListView list = cars.findViewById(R.id.recharg_listview);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 3); // two cars and the footer
        // Rows are built through the adapter: row 0 is the parked car and row 1 is the car away.
        View parked = list.getAdapter().getView(0, null, list), away = list.getAdapter().getView(1, null, list);
        assertEquals("15.00", text(parked, R.id.adapter_recharge_rate));
        assertEquals("示例中心停车场", text(parked, R.id.adapter_recharge_parking_address));
        assertEquals("不在场内", text(away, R.id.adapter_recharge_parking_address));
        assertEquals("plates bound: no prompt", View.GONE, cars.findViewById(R.id.recharge_now_binding_plate).getVisibility());
        // Tapping the car away only raises a toast and starts nothing, so the next started intent
        // comes from the parked row.
        list.performItemClick(away, 1, 1);
        assertEquals("车辆不在悟空停车车场范围", ShadowToast.getTextOfLatestToast());
        list.performItemClick(parked, 0, 0);
        // The plate of the tapped row travels to the fee screen in the "car" extra.
        Intent pay = shadowOf(cars).getNextStartedActivity();
        assertEquals(PayParkingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("京A12345", pay.getStringExtra("car"));

        // 扫码: the camera sees a stay's code (a friend's car here); a code of no stay is not found
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission granted above lets the scan button open the capture screen.
        cars.findViewById(R.id.btn_scan).performClick();
        CaptureActivity wrong = Jobs.next(cars, CaptureActivity.class);
        // A 150×150 frame for an id that matches no stay; the fee screen still opens and then
        // reports that no order was found.
        wrong.decodeFrame(ParkingCardsJobTest.frame("S20260000000", 150), 150, 150);
        Jobs.next(wrong, PayParkingActivity.class);
        Jobs.waitFor(() -> "未发现订单".equals(ShadowToast.getTextOfLatestToast()));
        cars.findViewById(R.id.btn_scan).performClick();
        CaptureActivity scan = Jobs.next(cars, CaptureActivity.class);
        // A second scan with a stay that exists opens the fee screen with that car park's name and
        // its 8.00 fee.
        scan.decodeFrame(ParkingCardsJobTest.frame("S20261217002", 150), 150, 150);
        PayParkingActivity scanned = Jobs.next(scan, PayParkingActivity.class);
        Jobs.waitFor(() -> "示例广场地下停车场".equals(text(scanned, R.id.pay_parking_park_name)));
        assertEquals("8.00", text(scanned, R.id.pay_parking_disbursements_text));
    }

    /** The fee screen of the first car, as PayActivity's list opens it, with the fee shown. */
    private static ActivityController<PayParkingActivity> feeScreen() {
        PayActivity cars = MineJobs.tab(1);
        ListView list = cars.findViewById(R.id.recharg_listview);
        // This user has one plate, so the two items are one car and the footer.
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        // A null view is enough for the click; the intent it starts is then built into a real fee
        // screen.
        list.performItemClick(null, 0, 0);
        // The controller is returned, not just the activity, so useFirstTicket can deliver a new
        // intent to this same screen.
        ActivityController<PayParkingActivity> c = Robolectric.buildActivity(PayParkingActivity.class, shadowOf(cars).getNextStartedActivity()).setup();
        // 15.00 is the full fee before any ticket is applied.
        Jobs.waitFor(() -> "15.00".equals(text(c.get(), R.id.pay_parking_disbursements_text)));
        return c;
    }

    @Test
    public void aChosenTicketLowersTheFeeAndEachPaymentShowsItsAnswer() throws Exception {
        String id = MineJobs.signIn("13800000138", "京A12345");
        for (String code : new String[]{"G1001", "G1002"}) {
            // Gives the user the two tickets G1001 and G1002 through the server's coupon call;
            // useFirstTicket expects exactly two.
            MineJobs.call("http://x/app/CommonInterface.ashx", "connector=GetCoupon&userid=" + id + "&code=" + code);
        }
        ActivityController<PayParkingActivity> c = feeScreen();
        PayParkingActivity pay = c.get();
        // The ticket value reads 0.00元 until a ticket is chosen.
        assertEquals("0.00元", text(pay, R.id.pay_parking_ticket));
        useFirstTicket(c);
        assertEquals("2.00元", text(pay, R.id.pay_parking_ticket));
        pay.findViewById(R.id.pay_parking_determine).performClick(); // Alipay, the stand-in cancels
        Jobs.waitFor(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));

        // Changes the shared map in place; tearDown puts the old status back.
        PayTask.answer.put("resultStatus", "9000");
        // Each payment way below is tried on a new fee screen for the same car.
        PayParkingActivity paid = feeScreen().get();
        paid.findViewById(R.id.pay_parking_determine).performClick();
        Jobs.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A paid Alipay answer finishes the fee screen.
        assertTrue(paid.isFinishing());

        com.unionpay.uppay.PayActivity.answer = "success";
        PayParkingActivity union = feeScreen().get();
        // The UnionPay way is selected before pay is pressed.
        union.findViewById(R.id.parking_cup_pay).performClick();
        union.findViewById(R.id.pay_parking_determine).performClick();
        Intent[] started = new Intent[1];
        Jobs.waitFor(() -> (started[0] = shadowOf(union).getNextStartedActivity()) != null);
        // The screen and the intent it started are passed to MineJobs.answer; the success toast
        // checked next follows from that step.
        MineJobs.answer(union, started[0]);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());

        PayParkingActivity weChat = feeScreen().get();
        weChat.findViewById(R.id.parking_micro_channel_pay).performClick();
        weChat.findViewById(R.id.pay_parking_determine).performClick();
        // WeChat is expected to end in the pay_fail_text toast.
        Jobs.waitFor(() -> weChat.getString(R.string.pay_fail_text).equals(ShadowToast.getTextOfLatestToast()));

        ActivityController<PayParkingActivity> fromBalance = feeScreen();
        PayParkingActivity balance = fromBalance.get();
        useFirstTicket(fromBalance);
        // With the ticket applied, the fee is 13.00, which the balance cannot cover before any
        // redeem, so the first attempt is refused.
        balance.findViewById(R.id.parking_balance_pay).performClick();
        balance.findViewById(R.id.pay_parking_determine).performClick();
        Jobs.waitFor(() -> "余额不足本次扣款".equals(ShadowToast.getTextOfLatestToast()));
        // TESTKEY50 tops up the balance, and the same screen, still holding the ticket, is paid
        // again.
        MineJobs.redeem(id, "TESTKEY50");
        balance.findViewById(R.id.pay_parking_determine).performClick();
        Jobs.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        PayActivity tab = MineJobs.tab(1); // the stay paid from the balance shows nothing left to pay
        ListView cars = tab.findViewById(R.id.recharg_listview);
        Jobs.waitFor(() -> cars.getAdapter().getCount() == 2);
        assertEquals("0.00", text(cars.getAdapter().getView(0, null, cars), R.id.adapter_recharge_rate));
        ParkingTicketActivity left = MineJobs.open(R.id.mine_parking_ticket, ParkingTicketActivity.class);
        ListView kept = left.findViewById(R.id.parking_ticket_list); // the ticket used is gone, the other is kept
        Jobs.waitFor(() -> kept.getAdapter() != null && kept.getAdapter().getCount() == 1);
        // 两小时停车券 is the ticket that was not chosen.
        assertEquals("两小时停车券", text(kept.getAdapter().getView(0, null, kept), R.id.adapter_parking_ticket_title));
    }

    /** Chooses the first of the user's two tickets on the fee screen; the fee is lowered by its 2.00. */
    private static void useFirstTicket(ActivityController<PayParkingActivity> c) {
        PayParkingActivity pay = c.get();
        // The ticket row opens the screen of available tickets.
        pay.findViewById(R.id.linear_pay_parking_ticket).performClick();
        AvailableParkingTicketActivity tickets = Jobs.next(pay, AvailableParkingTicketActivity.class);
        ListView list = tickets.findViewById(R.id.parking_ticket_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        // The ticket screen answers by starting an activity rather than by returning a result, so
        // its intent reaches the fee screen through onNewIntent.
        c.newIntent(shadowOf(tickets).getNextStartedActivity());
        // 15.00 − 2.00 = 13.00 once the ticket applies.
        Jobs.waitFor(() -> "13.00".equals(text(pay, R.id.pay_parking_disbursements_text)));
    }
}
