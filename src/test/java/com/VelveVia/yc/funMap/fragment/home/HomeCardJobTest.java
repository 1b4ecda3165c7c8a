package com.VelveVia.yc.funMap.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.activity.pay.PayUser;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.AdDialogFragment;
import com.VelveVia.yc.dialog.AuthDialogFragment;
import com.VelveVia.yc.dialog.PayInfoDialogFragment;
import com.VelveVia.yc.dialog.ScaleDefaultDialogFragment;
import com.VelveVia.yc.funMap.activity.home.HomeCardQrCodeActivity;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.Backend;

/** Job 10: the current-parking cards on the home tab and the dialogs they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, for the checks that a control is within the window
public class HomeCardJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
    }

    @After
    public void stop() {
        UserManager.logout();
        Backend.stop();
    }

    /** A signed-in user with two parked cars sees a card for each; a card's lock locks its car. */
    @Test
    public void homeShowsACardPerParkedCar() throws Exception {
        SignedIn.user("13800138021", "京A12345", "沪B67890");
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> PlateFeeJobTest.text(cards, "京A12345") != null);
        assertNotNull(PlateFeeJobTest.text(cards, "沪B67890"));
        assertNotNull(PlateFeeJobTest.text(cards, "15.00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the cards out
        for (int id : new int[] {R.id.tv_parking_name, R.id.tv_report, R.id.iv_lock}) {
            View v = cards.findViewById(id);
            assertTrue(v.getResources().getResourceEntryName(id) + " is within the window", Jobs.onScreen(v) && v.getWidth() > 0);
        }
        cards.findViewById(R.id.iv_lock).performClick();
        Jobs.waitFor(() -> PlateFeeJobTest.text(cards, "当前车辆已上锁") != null);
        assertEquals("one card page per card after the refresh", 2, ((ViewGroup) cards).getChildCount());
        assertFalse("no login or add-car prompt", main.findViewById(R.id.stv_status_login).isShown());
    }

    /** Job 10: the fee breakdown lists the stay's service fee; paying first asks to agree to it, and disagreeing stops the payment. */
    @Test
    public void serviceFeeStayShowsItsBreakdownAndAsksForConsentBeforePaying() throws Exception {
        SignedIn.user("13800138022", "苏E13579");
        MainActivity main = Jobs.startMain();
        PayInfoDialogFragment info = breakdown(main, "苏E13579", "服务费");
        assertNotNull(PlateFeeJobTest.text(info.getView(), "1元"));
        assertNotNull(PlateFeeJobTest.text(info.getView(), "6元"));
        Jobs.tapShown(info.getView().findViewById(R.id.fl_close));
        Jobs.waitFor(() -> !info.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the card out
        View pay = main.findViewById(R.id.vp_home_card_view).findViewById(R.id.ll_pay_order);
        assertTrue("立即支付 is within the window", Jobs.onScreen(pay) && pay.getWidth() > 0);
        pay.performClick();
        AuthDialogFragment notice = shown(main, AuthDialogFragment.class);
        assertEquals("服务费收取公告", ((TextView) notice.getView().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertTrue(((TextView) notice.getView().findViewById(R.id.tv_dialog_msg)).getText().toString().contains("服务费"));
        notice.getView().findViewById(R.id.tv_dialog_btn_left).performClick();
        Jobs.waitFor(() -> !notice.isAdded());
        assertEquals("支付失败", Jobs.toast());
    }

    /**
     * Job 10: the park's own coupon is listed in the stay's breakdown (商家优免) and comes off what is due; once that is paid,
     * the card shows its exit pass as a QR code; a tap opens it large with the plate.
     */
    @Test
    public void paidStayOpensItsExitPassQrCode() throws Exception {
        String id = SignedIn.user("13800138023", "沪B67890");
        MainActivity unpaid = Jobs.startMain();
        PayInfoDialogFragment info = breakdown(unpaid, "沪B67890", "商家优免");
        assertNotNull(PlateFeeJobTest.text(info.getView(), "-2元"));
        assertNotNull(PlateFeeJobTest.text(info.getView(), "8元"));
        assertEquals(unpaid.getString(R.string.home_pay_info_money, "2"), ((TextView) info.getView().findViewById(R.id.tv_preferential)).getText().toString());
        assertEquals(unpaid.getString(R.string.home_pay_info_money, "6"), ((TextView) info.getView().findViewById(R.id.tv_money)).getText().toString());
        PayUser.post(UrlConfig.cdKeyConvertUrl, "cdkey", "TESTKEY10");
        PayUser.post(UrlConfig.MIXED_PAY, "synId", "S20261217002", "accountValue", "6.00");
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> cards.findViewById(R.id.iv_qr_code_scale) != null && cards.findViewById(R.id.iv_qr_code_scale).getVisibility() == View.VISIBLE);
        View pass = cards.findViewById(R.id.iv_qr_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the exit pass is within the window", Jobs.onScreen(pass) && pass.getWidth() > 0);
        pass.performClick();
        HomeCardQrCodeActivity qr = Jobs.next(main, HomeCardQrCodeActivity.class);
        assertEquals("EXIT-S20261217002-" + id, qr.getIntent().getStringExtra("mQrCode"));
        assertEquals("沪B · 67890", ((TextView) qr.findViewById(R.id.tv_car_number)).getText().toString());
        Jobs.waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);
    }

    /** Job 10: the account-authorization notice waits for the pop-up ad to close; once agreed to, it is not asked again. */
    @Test
    public void authorizationNoticeFollowsTheAdAndIsAskedUntilAgreed() throws Exception {
        SignedIn.user("13800138024", "京A12345");
        MainActivity main = Jobs.startMain();
        AdDialogFragment ad = shown(main, AdDialogFragment.class);
        Jobs.tapShown(ad.getView().findViewById(R.id.iv_close));
        ScaleDefaultDialogFragment notice = shown(main, ScaleDefaultDialogFragment.class);
        assertNotNull(SignedIn.byText(notice.getView(), "授权通知"));
        assertEquals("为向您提供停车缴费服务，需使用您的账户信息，详见《账户授权说明》",
                ((TextView) notice.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        SignedIn.byText(notice.getView(), "同意").performClick();
        Jobs.waitFor(() -> !notice.isAdded());
        MainActivity again = Jobs.startMain();
        Jobs.tapShown(shown(again, AdDialogFragment.class).getView().findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof ScaleDefaultDialogFragment);
        }
    }

    /** After a rotation the notice has lost its listeners: its buttons still close it. */
    @Test
    public void aRotatedNoticeStillCloses() throws Exception {
        SignedIn.user("13800138025", "京A12345");
        MainActivity main = Jobs.startMain();
        Jobs.tapShown(shown(main, AdDialogFragment.class).getView().findViewById(R.id.iv_close));
        shown(main, ScaleDefaultDialogFragment.class);
        ScaleDefaultDialogFragment rotated = (ScaleDefaultDialogFragment) Jobs.recreate(main).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ScaleDefaultDialogFragment).findFirst().get(); // the restored one, not a new notice
        SignedIn.byText(rotated.getView(), "不同意").performClick();
        Jobs.waitFor(() -> !rotated.isAdded());
    }

    /** Taps 费用明细 on the plate's card and waits for the breakdown to list the line. */
    private static PayInfoDialogFragment breakdown(MainActivity main, String plate, String line) {
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> PlateFeeJobTest.text(cards, plate) != null);
        Jobs.tap(cards, "费用明细");
        PayInfoDialogFragment info = shown(main, PayInfoDialogFragment.class);
        Jobs.waitFor(() -> PlateFeeJobTest.text(info.getView(), line) != null);
        return info;
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        Object[] found = new Object[1];
        Jobs.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(f) && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
