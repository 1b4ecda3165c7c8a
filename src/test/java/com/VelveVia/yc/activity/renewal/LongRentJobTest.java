/*
 * Walks the long-rent renewal flow. The renewal list is opened through Navigator from an etcp
 * link. A space and a rate are chosen, the order is paid with Alipay, and the test checks the
 * result page, the share offer, and the renewal records with their detail. Alipay answers with the
 * static PayTask.answer: left as is it fails (重新支付 and a pay_faild record); the paid copy gives 完
 * 成 and a record with the 850.00 amount. stop() restores the answer and stops the backend.
 */
package com.VelveVia.yc.activity.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.banner.EtcpConvenientBanner;
import com.VelveVia.yc.dialog.ShareDialogFragment;
import com.alipay.sdk.app.PayTask;
import com.VelveVia.yc.util.Navigator;

import androidx.fragment.app.DialogFragment;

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
public class LongRentJobTest {

    /**
     * Default Alipay answer, read before any test replaces the static field; stop() restores it.
     */
    private final Map<String, String> cancelled = PayTask.answer;

    @Before
    public void server() throws Exception {
        Jobs.server();
    }

    @After
    public void stop() {
        PayTask.answer = cancelled;
        Backend.stop();
    }

    private static ParkingRenewalActivity open() {
        // Resolves the link the same way the app does, so the test starts from the intent
        // Navigator produces.
        Intent i = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://5"));
        return Robolectric.buildActivity(ParkingRenewalActivity.class, i).setup().get();
    }

    /** The order's amount (the rate rows inside the list have a view of the same id). */
    private static String amount(ListView rates) {
        // Searches only the list's siblings in its parent, so a view with the same id inside a
        // rate row is never returned. Returns null if none of the siblings has that id.
        android.view.ViewGroup root = (android.view.ViewGroup) rates.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_actual_amount) {
                return ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aSpaceIsListedAndARateChosen() throws Exception {
        SignedIn.user("13800000032", "京A12345");
        ParkingRenewalActivity list = open();
        ExpandableListView view = list.findViewById(R.id.expandableListView);
        Jobs.waitFor(() -> view.getExpandableListAdapter() != null && view.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter a = view.getExpandableListAdapter();
        // Group and child views are built through the adapter with no recycled view, so they can
        // be read whether or not they are laid out.
        View group = a.getGroupView(0, true, null, view);
        assertEquals("示例中心停车场", ((TextView) group.findViewById(R.id.textView)).getText().toString());
        View spot = a.getChildView(0, 0, true, null, view);
        assertEquals("京A12345", ((TextView) spot.findViewById(R.id.tv_paltes)).getText().toString());
        spot.findViewById(R.id.bt_renew).performClick();
        ParkingRenewalOrderActivity order = Jobs.next(list, ParkingRenewalOrderActivity.class);
        ListView rates = order.findViewById(R.id.pull_refresh_list);
        Jobs.waitFor(() -> rates.getAdapter().getCount() == 2);
        assertEquals("B1-018", ((TextView) order.findViewById(R.id.tv_position)).getText().toString());
        // The first rate gives ¥300; clicking rate row 1 switches the order amount to ¥850.
        assertEquals("¥300", amount(rates));
        rates.performItemClick(rates.getAdapter().getView(1, null, rates), 1, 1);
        assertEquals("¥850", amount(rates));
        order.findViewById(R.id.bt_pay).performClick();
        ParkingRenewalOrderPayActivity pay = Jobs.next(order, ParkingRenewalOrderPayActivity.class);
        // startsWith accepts the 850 price however the extra formats it, for example "850" or
        // "850.0".
        assertTrue(String.valueOf(pay.getIntent().getExtras().get("currentPrice")).startsWith("850"));
        Jobs.tapRow(pay.findViewById(R.id.rl_alipay), "支付宝支付");
        // With the default answer, the result page offers 重新支付, and the record below carries the
        // pay_faild status.
        pay.findViewById(R.id.bt_pay).performClick();
        LongRentPayResultActivity result = Jobs.next(pay, LongRentPayResultActivity.class);
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.btn_finish)).getText().toString());
        SignedIn.byText(list.getWindow().getDecorView(), list.getString(R.string.renew_record)).performClick();
        RenewRecordActivity records = Jobs.next(list, RenewRecordActivity.class);
        ListView rl = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until the adapter holds more rows than its headers and footers, that is, at least
        // one record.
        Jobs.waitFor(() -> rl.getAdapter() != null && rl.getAdapter().getCount() > rl.getHeaderViewsCount() + rl.getFooterViewsCount());
        // The index equal to the header count is the first record row.
        View row = rl.getAdapter().getView(rl.getHeaderViewsCount(), null, rl);
        assertEquals("示例中心停车场 B1层月租区-B1-018", ((TextView) row.findViewById(R.id.tv_park_location)).getText().toString());
        assertEquals(records.getString(R.string.pay_faild), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    /** A paid answer: the result offers the share, the record shows its rate; the banners lead to their pages. */
    @Test
    public void aPaidRenewalIsSharedAndItsRecordDetailed() throws Exception {
        SignedIn.user("13800000232", "京A12345");
        ParkingRenewalActivity list = open();
        EtcpConvenientBanner banner = list.findViewById(R.id.cb_long_rent_banner);
        // Waits for both banners and an attached pager page before the first one is clicked; its
        // page loads Backend.url() plus "c1?banner=".
        Jobs.waitFor(() -> banner.getRealCount() == 2 && banner.getViewPager().getChildCount() > 0);
        banner.getViewPager().getChildAt(0).performClick();
        WebActivity page = Jobs.next(list, WebActivity.class);
        String loaded = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(Backend.url() + "c1?banner="));
        ExpandableListView view = list.findViewById(R.id.expandableListView);
        Jobs.waitFor(() -> view.getExpandableListAdapter().getGroupCount() > 0);
        view.getExpandableListAdapter().getChildView(0, 0, true, null, view).findViewById(R.id.bt_renew).performClick();
        ParkingRenewalOrderActivity order = Jobs.next(list, ParkingRenewalOrderActivity.class);
        ListView rates = order.findViewById(R.id.pull_refresh_list);
        Jobs.waitFor(() -> rates.getAdapter().getCount() == 2);
        rates.performItemClick(rates.getAdapter().getView(1, null, rates), 1, 1);
        order.findViewById(R.id.bt_pay).performClick();
        ParkingRenewalOrderPayActivity pay = Jobs.next(order, ParkingRenewalOrderPayActivity.class);
        // Paid copy of the default answer, with every other key kept.
        Map<String, String> paid = new HashMap<>(cancelled);
        paid.put("resultStatus", "9000");
        PayTask.answer = paid;
        Jobs.tapRow(pay.findViewById(R.id.rl_alipay), "支付宝支付");
        pay.findViewById(R.id.bt_pay).performClick();
        LongRentPayResultActivity result = Jobs.next(pay, LongRentPayResultActivity.class);
        assertEquals("完 成", ((TextView) result.findViewById(R.id.btn_finish)).getText().toString());
        DialogFragment[] offer = new DialogFragment[1];
        // The share offer is found by its tag and used only once its view exists.
        Jobs.waitFor(() -> (offer[0] = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag("LongRentShareDialogFragment")) != null && offer[0].getView() != null);
        assertEquals("分享给好友，各得5元停车券", ((TextView) offer[0].getView().findViewById(R.id.tv_popup_value)).getText().toString());
        offer[0].getView().findViewById(R.id.btn_share).performClick();
        ShareDialogFragment[] sheet = new ShareDialogFragment[1];
        Jobs.waitFor(() -> (sheet[0] = (ShareDialogFragment) result.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment")) != null);
        assertEquals("我续租了车位", sheet[0].getShareInfoEntity().getTitle());
        // After 分享 is pressed, the offer dialog is being removed or is already gone while the
        // share sheet opens.
        assertTrue(offer[0].isRemoving() || !offer[0].isAdded());
        backend.Backend.thirdPartyPaid("F01"); // the pay service's notice for the space paid

        // The paid notice above is sent before the records load; the detail below expects
        // pay_success_text.
        SignedIn.byText(list.getWindow().getDecorView(), list.getString(R.string.renew_record)).performClick();
        RenewRecordActivity records = Jobs.next(list, RenewRecordActivity.class);
        ListView rl = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Jobs.waitFor(() -> rl.getAdapter() != null && rl.getAdapter().getCount() > rl.getHeaderViewsCount() + rl.getFooterViewsCount());
        rl.performItemClick(rl.getAdapter().getView(1, null, rl), 1, 1);
        RenewRecordDetailsActivity detail = Jobs.next(records, RenewRecordDetailsActivity.class);
        assertEquals("示例中心停车场 B1层月租区-B1-018", text(detail, R.id.tv_parking_position));
        // The detail shows the chosen ¥850 rate as 850.00元, a 50.00元 discount and a 3个月 duration.
        assertEquals("850.00元", text(detail, R.id.tv_actual_amount));
        assertEquals("50.00元", text(detail, R.id.tv_discount));
        assertEquals("京A12345", text(detail, R.id.tv_plates));
        assertEquals("3个月", text(detail, R.id.tv_duration));
        assertEquals(detail.getString(R.string.pay_success_text), text(detail, R.id.tv_status));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserWithoutCarsSeesTheEmptyView() throws Exception {
        // A user signed in with no plate gets no spaces, and the list shows ll_empty as its empty
        // view.
        SignedIn.user("13800000132");
        ParkingRenewalActivity list = open();
        View empty = list.findViewById(R.id.ll_empty);
        ExpandableListView view = list.findViewById(R.id.expandableListView);
        Jobs.waitFor(() -> view.getEmptyView() == empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
