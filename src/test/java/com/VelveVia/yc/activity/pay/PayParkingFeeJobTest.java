/*
 * Drives payment of today's parking fee from the home card, end to end under Robolectric. Before
 * each test, server() starts the backend, signs in a user with one plate and posts a cd key
 * conversion for that user. Each test then taps through the card, its dialogs and the pay-way
 * answers, and checks which page opens next. The Alipay and GalvaLio answers live in static fields
 * (PayTask.answer, GalvaLioPayApiFactory.ANSWER) that tests overwrite, so their defaults are saved
 * in instance fields and put back in stop(). Backend.thirdPartyPaid marks the order paid on the
 * server, and success pages are only expected after that call.
 */
package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.CouponDialogFragment;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.ParkingCouponDialogFragment;
import com.VelveVia.yc.dialog.PayStatusDialogFragment;
import com.VelveVia.yc.dialog.PaymentDialogFragment;
import com.VelveVia.yc.galvalio.PayResultActivity;
import com.VelveVia.yc.wxapi.WXPayEntryActivity;
import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.entity.PayResult;
import com.galvalio.pay.libsdk.sdk.GalvaLioPayApiFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.alipay.sdk.app.PayTask;
import com.VelveVia.yc.view.DefaultOptionItemView;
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

/** Jobs 12 and 13: pay today's stay from the home card: pay ways, coupons, the stand-in SDKs' answers, polling, the result pages. */
@RunWith(RobolectricTestRunner.class)
public class PayParkingFeeJobTest {

    /**
     * Order id given to Backend.thirdPartyPaid and written into the pay-status JSON, so the paid
     * notice and the polled status refer to the same order.
     */
    private static final String SYN = "S20261217001";
    /**
     * Read when JUnit builds the test instance, before any test has replaced the static answer.
     * This default makes the first pay attempt fail with the retry dialog. stop() restores it, and
     * paidAlipay() copies it.
     */
    private final Map<String, String> cancelled = PayTask.answer;
    /**
     * Default GalvaLio answer, saved for the same reason as the Alipay one and restored in stop().
     */
    private final PayResult galvalio = GalvaLioPayApiFactory.ANSWER;

    /**
     * Order matters: the server must be running before SignedIn.user and PayUser.post reach it,
     * and post() sends the token of the user who has just signed in.
     */
    @Before
    public void server() throws Exception {
        Jobs.server();
        SignedIn.user("13800000012", "京A12345");
        PayUser.post(UrlConfig.cdKeyConvertUrl, "cdkey", "TESTKEY50");
    }

    /**
     * The static answers are restored first, because statics outlive the per-test instance; a paid
     * answer left over from one test would otherwise change the next test's outcome.
     */
    @After
    public void stop() {
        PayTask.answer = cancelled;
        GalvaLioPayApiFactory.ANSWER = galvalio;
        UserManager.logout();
        Backend.stop();
    }

    /**
     * The default answer fails, so paying shows the retry dialog. The answer is switched to paid
     * only then, so only the retry pays. The finished page then forwards to the success page with
     * 15.00.
     */
    @Test
    public void alipayCancelledOffersRetryAndAPaidAnswerOpensTheResult() {
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        // Card pages load asynchronously; the payment-method row is polled for before it is
        // clicked.
        Jobs.waitFor(() -> cards.findViewById(R.id.ll_payment_method) != null);
        cards.findViewById(R.id.ll_payment_method).performClick();
        PaymentDialogFragment d0 = shown(main, PaymentDialogFragment.class);
        RecyclerView trd = d0.getView().findViewById(R.id.rv_other_pay);
        // Waits for two third-party rows, then checks that the wallet list holds a single row.
        Jobs.waitFor(() -> trd.getChildCount() == 2);
        assertEquals(1, ((RecyclerView) d0.getView().findViewById(R.id.rv_etcp_pay)).getChildCount());
        // Confirms without picking a row, so the default pay way stays selected.
        Jobs.tap(d0.getView(), "确定");

        cards.findViewById(R.id.ll_pay_order).performClick();
        DefaultDialogFragment retry = dialog(main);
        assertEquals("支付失败，是否继续？", ((TextView) retry.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());

        PayTask.answer = paidAlipay();
        // The left button is the one that retries; by now it runs with the paid answer set on the
        // line above.
        retry.getView().findViewById(R.id.tv_dialog_btn_left).performClick();
        // Marks the order paid only once the app has started its next activity, so the paid notice
        // follows the app's pay call rather than racing it.
        Jobs.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Backend.thirdPartyPaid(SYN);
        // PayMachineFinishedActivity opens first and starts the success page itself; the inner
        // Jobs.next yields the finished page that the outer call follows.
        PayMachineSuccessActivity done = Jobs.next(Jobs.next(main, PayMachineFinishedActivity.class), PayMachineSuccessActivity.class);
        assertEquals(done.getString(R.string.home_pay_info_money, "15.00"), text(done, R.id.tv_amount));
        // Paying through Alipay leaves the wallet balance at 50.00元.
        assertEquals("50.00元", wallet());
    }

    /**
     * Alipay answers paid, but thirdPartyPaid is never called, so the server never records payment
     * and the finished page moves on to the fail page, which names the third-party way.
     */
    @Test
    public void aPaidAnswerTheServerNeverHeardOfEndsOnTheFailPage() {
        PayTask.answer = paidAlipay();
        MainActivity main = payFromCard();
        PayMachineFailActivity fail = Jobs.next(Jobs.next(main, PayMachineFinishedActivity.class), PayMachineFailActivity.class);
        assertEquals(fail.getString(R.string.fail_dis_format, "第三方"), text(fail, R.id.tv_pay_way_dis));
    }

    /**
     * The status dialog is built from a JSON answer for order SYN and polls the server. Its stored
     * order string gains a tradeStatus field once a poll returns. Before payment that field is
     * "2"; after thirdPartyPaid a later poll leads on to the success page.
     */
    @Test
    public void payStatusDialogPollsUntilTheOrderIsPaid() {
        MainActivity main = payFromCard();
        // Waiting for the retry dialog ensures the first failed attempt has finished before the
        // status dialog is shown over it.
        dialog(main);
        PayStatusDialogFragment d = PayStatusDialogFragment.newInstance("{\"code\":0,\"data\":{\"synId\":\"" + SYN + "\",\"payStatus\":\"ETCP_WITHHOLD_PAY_SUCC\"}}", "", "0");
        d.showDialog(main);
        Jobs.waitFor(() -> d.getmOrderPayStr().contains("tradeStatus"));
        assertTrue(d.getmOrderPayStr(), d.getmOrderPayStr().contains("\"tradeStatus\":\"2\""));
        Backend.thirdPartyPaid(SYN);
        PayMachineSuccessActivity done = Jobs.next(main, PayMachineSuccessActivity.class);
        assertEquals(done.getString(R.string.home_pay_info_money, "15.00"), text(done, R.id.tv_amount));
    }

    /** A rotation closes the coupon and pay-way dialogs, which the system can't rebuild with their card. */
    @Test
    public void aRotationClosesTheCouponAndPayWayDialogs() {
        MainActivity main = Jobs.startMain();
        // The coupon row is clicked only once it exists on the newest card page and is enabled.
        Jobs.waitFor(() -> latest(main, R.id.ll_select_coupon) != null && latest(main, R.id.ll_select_coupon).isEnabled());
        latest(main, R.id.ll_select_coupon).performClick();
        shown(main, CouponDialogFragment.class);
        // Jobs.recreate returns the new activity; later checks must use that instance, because the
        // old one's fragment manager no longer reflects what is shown.
        MainActivity rotated = Jobs.recreate(main);
        // Checks that the dialog is missing from the new activity's fragment list, not merely
        // hidden.
        Jobs.waitFor(() -> rotated.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CouponDialogFragment));
        Jobs.waitFor(() -> latest(rotated, R.id.ll_payment_method) != null);
        latest(rotated, R.id.ll_payment_method).performClick();
        shown(rotated, PaymentDialogFragment.class);
        MainActivity again = Jobs.recreate(rotated);
        Jobs.waitFor(() -> again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PaymentDialogFragment));
    }

    /** The coupon comes off the amount paid; the car locked while parked is released on the result page. */
    @Test
    public void choosingACouponLowersTheAmountToPay() throws Exception {
        // Locks the user's first car on the server before the card loads; the success page later
        // offers to unlock it.
        PayUser.post(UrlConfig.CHANGE_LOCK_STATUS, "carId", SignedIn.cars.get(0), "lockStatus", "1");
        MainActivity main = Jobs.startMain();
        Jobs.waitFor(() -> latest(main, R.id.ll_select_coupon) != null && latest(main, R.id.ll_select_coupon).isEnabled());
        assertEquals("3张", text(latest(main, R.id.tv_coupon_amount)));
        latest(main, R.id.ll_select_coupon).performClick();
        CouponDialogFragment c0 = shown(main, CouponDialogFragment.class);
        RecyclerView list = c0.getView().findViewById(R.id.rv_coupon);
        Jobs.waitFor(() -> list.getChildCount() == 3);
        // Row 1 holds the 3.00 coupon. Picking it changes the amount due from 15.00 to 12.00, and
        // the coupon row starts with -3.00. The success page then shows 12.00 paid and 3.00 off.
        PayUser.tap(list, 1);
        Jobs.waitFor(() -> text(latest(main, R.id.tv_need_pay)).contains("12.00"));
        assertTrue(text(latest(main, R.id.tv_coupon_amount)).startsWith("-3.00"));
        PayTask.answer = paidAlipay();
        latest(main, R.id.ll_pay_order).performClick();
        Jobs.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Backend.thirdPartyPaid(SYN);
        PayMachineSuccessActivity done = Jobs.next(Jobs.next(main, PayMachineFinishedActivity.class), PayMachineSuccessActivity.class);
        assertEquals(done.getString(R.string.home_pay_info_money, "12.00"), text(done, R.id.tv_amount));
        assertEquals(done.getString(R.string.home_pay_info_money, "3.00"), text(done, R.id.tv_preferential));
        // Pressing 解锁 in the success page's dialog unlocks the car. The result is checked on the
        // server's car list (lockStatus "0"), not in the UI.
        SignedIn.byText(shown(done, DefaultDialogFragment.class).getView(), "解锁").performClick();
        Jobs.waitFor(() -> "成功".equals(Jobs.toast()));
        assertTrue(PayUser.post(UrlConfig.CAR_LIST_URL).toString().contains("\"lockStatus\":\"0\""));
    }

    @Test
    public void theParkCouponsOfAStayAreListed() throws Exception {
        // Signs in a second user after the one from server(); this user's stay has one park
        // coupon.
        SignedIn.user("13800000014", "沪B67890");
        MainActivity main = Jobs.startMain();
        Jobs.waitFor(() -> latest(main, R.id.ll_parking_coupon) != null && latest(main, R.id.ll_parking_coupon).isEnabled());
        latest(main, R.id.ll_parking_coupon).performClick();
        RecyclerView list = shown(main, ParkingCouponDialogFragment.class).getView().findViewById(R.id.rv_coupon);
        Jobs.waitFor(() -> list.getChildCount() == 1);
        assertEquals("商场减免2元", text(list.getChildAt(0).findViewById(R.id.tv_coupon_name)));
        // The coupon row shows the plate through the plate-number format string, filled with this
        // user's plate.
        assertEquals(main.getString(R.string.home_parking_coupon_plate_number, "沪B67890"), text(list.getChildAt(0).findViewById(R.id.tv_coupon_plater_number)));
    }

    @Test
    public void aParkWhoseMachineIsDownOpensTheAbnormalPage() throws Exception {
        // For this user, paying opens MachineAbnormalActivity instead of any pay flow; its back
        // button finishes it.
        SignedIn.user("13800000013", "浙F24680");
        MainActivity main = Jobs.startMain();
        Jobs.waitFor(() -> latest(main, R.id.ll_pay_order) != null);
        latest(main, R.id.ll_pay_order).performClick();
        MachineAbnormalActivity a = Jobs.next(main, MachineAbnormalActivity.class);
        assertNotNull(SignedIn.byText(a.getWindow().getDecorView(), a.getString(R.string.net_abnormal)));
        a.findViewById(R.id.bt_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatAnswersAreReadByTheirCode() {
        MainActivity main = Jobs.startMain();
        Jobs.waitFor(() -> latest(main, R.id.ll_payment_method) != null);
        latest(main, R.id.ll_payment_method).performClick();
        PaymentDialogFragment d0 = shown(main, PaymentDialogFragment.class);
        // Row 1 of the third-party list is picked for WeChat. Then 确定 is tapped, pay is pressed,
        // and the dialog that follows is answered with its right button.
        PayUser.tap(d0.getView().findViewById(R.id.rv_other_pay), 1);
        Jobs.tap(d0.getView(), "确定");
        latest(main, R.id.ll_pay_order).performClick();
        dialog(main).getView().findViewById(R.id.tv_dialog_btn_right).performClick();
        // The loading fragment disappearing means the pay request has returned and the app is
        // waiting for WeChat's answer.
        Jobs.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("loading") == null);

        // The entry activity is built on its own and given PayResp objects through onResp, the way
        // WeChat answers are delivered.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // ERR_USER_CANCEL shows the fail text on the entry page and the retry dialog on the card.
        entry.onResp(resp);
        assertEquals("支付失败，是否继续？", ((TextView) dialog(main).getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        assertEquals(entry.getString(R.string.pay_fail_text), text(entry, R.id.wxpay_entry_message));
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The same PayResp is reused with ERR_OK; this shows the success text and moves the card
        // on to the finished page.
        entry.onResp(resp);
        assertEquals(entry.getString(R.string.pay_success_text), text(entry, R.id.wxpay_entry_message));
        Jobs.next(main, PayMachineFinishedActivity.class);
    }

    @Test
    public void theBanksPaidAnswerReachesTheCardThroughTheTabs() {
        MainActivity main = payFromCard();
        dialog(main).getView().findViewById(R.id.tv_dialog_btn_right).performClick();
        // The bank's answer is passed straight to MainActivity.onResp as a CMBResponse built with
        // 0 and empty text; the card then opens the finished page.
        main.onResp(new cmbapi.CMBResponse(0, ""));
        Jobs.next(main, PayMachineFinishedActivity.class);
    }

    @Test
    public void galvalioAnswersReachTheirResultScreenAndTheCard() {
        MainActivity main = payFromCard();
        dialog(main).getView().findViewById(R.id.tv_dialog_btn_right).performClick();
        PayRequest request = new PayRequest();
        // The callback scheme id names PayResultActivity, so each pay() call ends in that
        // activity, and it finishes itself in both cases. The same request is reused for both
        // answers.
        request.setCallbackSchemeId("com.VelveVia.yc.galvalio.PayResultActivity");
        GalvaLioPayApiFactory.ANSWER = new PayResult("200", "failed");
        // With a "200" answer, the card shows the retry dialog.
        GalvaLioPayApiFactory.createGalvaLioPayApi(main).pay(request);
        assertTrue(Jobs.next(main, PayResultActivity.class).isFinishing());
        assertEquals("支付失败，是否继续？", ((TextView) dialog(main).getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        GalvaLioPayApiFactory.ANSWER = new PayResult("100", "ok");
        // With a "100" answer, the result screen shows pay_result_success and the card goes on to
        // the finished page.
        GalvaLioPayApiFactory.createGalvaLioPayApi(main).pay(request);
        PayResultActivity paid = Jobs.next(main, PayResultActivity.class);
        assertEquals(paid.getString(R.string.pay_result_success), text(paid, R.id.tv_pay_result));
        assertTrue(paid.isFinishing());
        Jobs.next(main, PayMachineFinishedActivity.class);
    }

    /** Today's stay paid from the home card with its default way (Alipay, which answers as PayTask.answer). */
    private static MainActivity payFromCard() {
        MainActivity main = Jobs.startMain();
        Jobs.waitFor(() -> latest(main, R.id.ll_pay_order) != null);
        // Returns right after the click; callers wait for whatever dialog or page follows.
        latest(main, R.id.ll_pay_order).performClick();
        return main;
    }

    /**
     * Copies the saved default answer and sets resultStatus to "9000", the value these tests use
     * as a paid answer. The other keys keep their default values, and the saved map is left
     * unchanged.
     */
    private Map<String, String> paidAlipay() {
        Map<String, String> paid = new HashMap<>(cancelled);
        paid.put("resultStatus", "9000");
        return paid;
    }

    /** A view of the newest card page (the pager keeps the pages it replaced). */
    private static View latest(MainActivity main, int id) {
        // Only the last child is searched. With 3 pages attached, it looks in child 2. Returns
        // null while no page is attached, so callers can poll it inside Jobs.waitFor.
        ViewGroup pager = main.findViewById(R.id.vp_home_card_view);
        return pager.getChildCount() == 0 ? null : pager.getChildAt(pager.getChildCount() - 1).findViewById(id);
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        // A missing view reads as "", so polling lambdas such as contains("12.00") return false
        // instead of throwing.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static DefaultDialogFragment dialog(MainActivity main) {
        return shown(main, DefaultDialogFragment.class);
    }

    /** The newest dialog of that type once its view is made. */
    private static <T extends Fragment> T shown(FragmentActivity main, Class<T> type) {
        // A one-element array lets the lambda keep a result. Each poll scans every fragment and
        // keeps the last match in list order. A match from an earlier poll stays if a later poll
        // finds none. The wait also requires the view to exist, since callers read getView() right
        // away.
        Object[] d = new Object[1];
        Jobs.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                d[0] = type.isInstance(f) ? f : d[0];
            }
            return d[0] != null && type.cast(d[0]).getView() != null;
        });
        return type.cast(d[0]);
    }

    static String wallet() {
        // Builds a new wallet activity on each call. The balance is loaded from the server, so its
        // text is read only once it ends with 元. The method is package-visible and static so that
        // other tests can call it.
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        TextView balance = ((DefaultOptionItemView) w.findViewById(R.id.view_balance)).getTvContent();
        Jobs.waitFor(() -> balance.getText().toString().endsWith("元"));
        return balance.getText().toString();
    }
}
