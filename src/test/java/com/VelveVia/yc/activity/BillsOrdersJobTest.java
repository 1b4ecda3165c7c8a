/*
 * Tests parking order screens against the test backend. Before each test it starts the backend and
 * signs in a user with two plates. Order details are opened directly from a ParkRecordInfo extra
 * rather than through a list. One test edits a copy of the backend's data files to turn a
 * promotion on. Another adds long-rent orders and follows the me tab's bill row to a web page.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackSingleActivity;
import com.VelveVia.yc.business.ShareStatusManager;
import com.VelveVia.yc.dialog.ShareDialogFragment;
import com.VelveVia.yc.entity.ParkingRecordEntity;
import com.VelveVia.yc.funMap.fragment.mine.MineFragment;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BillsOrdersJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        SignedIn.user("13800000034", "京A12345", "沪B67890");
    }

    @After
    public void stop() {
        // Resets the static promotion status and the data-directory property that the share test
        // sets, so the next test starts from the default data.
        ShareStatusManager.promotionStatus = null;
        System.clearProperty("yc.backend.data");
        Backend.stop();
    }

    private static OrderDetialActivity open(String synId) {
        // Defaults shareCoupon to "0", the value for which the share icon is expected to stay
        // gone.
        return open(synId, "0");
    }

    private static OrderDetialActivity open(String synId, String shareCoupon) {
        ParkingRecordEntity.ParkRecordInfo info = new ParkingRecordEntity.ParkRecordInfo();
        info.setId(synId);
        info.setParkType("1");
        info.setShareCoupon(shareCoupon);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetialActivity.class).putExtra("ParkRecordInfo", info);
        return Robolectric.buildActivity(OrderDetialActivity.class, i).setup().get();
    }

    @Test
    public void anOrdersDetailIsShownAndLeadsToTheInvoice() {
        // Opens two details one after the other; each must load its own record. The first is used
        // again afterwards for the invoice link.
        OrderDetialActivity first = open("S20261217001");
        TextView name = first.findViewById(R.id.tv_parkingName);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例中心停车场", name.getText().toString());
        String total = ((TextView) first.findViewById(R.id.tv_totalCost)).getText().toString();
        assertTrue(total, total.contains("15"));
        OrderDetialActivity second = open("S20261217002");
        TextView name2 = second.findViewById(R.id.tv_parkingName);
        Jobs.waitFor(() -> name2.getText().length() > 0);
        assertEquals("示例广场地下停车场", name2.getText().toString());
        // The invoice view is found by its text in the first screen's decor view, and its click
        // must start InvoiceActivity.
        SignedIn.byText(first.getWindow().getDecorView(), first.getString(R.string.invoice)).performClick();
        Jobs.next(first, InvoiceActivity.class);
    }

    /** A running promotion (sample data edited as a check may) puts the share icon on a record that offers it; feedback opens the form. */
    @Test
    public void aSharableOrderSharesThePromotionAndOpensItsFeedback() throws Exception {
        // Copies every default data file into a temp directory, so the edit below leaves
        // stubs/backend/data unchanged.
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("data");
        for (java.io.File f : new java.io.File("stubs/backend/data").listFiles()) {
            java.nio.file.Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        java.nio.file.Path ads = data.resolve("ads.json");
        // Replaces the exact inactive entry with an active one that has a title and URL. If the
        // file's text differs even in spacing, replace changes nothing and the waits below time
        // out.
        java.nio.file.Files.write(ads, new String(java.nio.file.Files.readAllBytes(ads), "UTF-8").replace("[{\"activtyStatus\": \"0\"}]",
                "[{\"activtyStatus\": \"1\", \"activtyTitle\": \"停车分享\", \"activtyUrl\": \"http://share.test/a?x=1\"}]").getBytes("UTF-8"));
        // Set before any order opens; stop() clears it.
        System.setProperty("yc.backend.data", data.toString());
        OrderDetialActivity plain = open("S20261217002");
        // Only this record gets shareCoupon "1". The plain record, with "0", must keep its icon
        // gone, as checked below.
        OrderDetialActivity order = open("S20261217001", "1");
        View share = order.findViewById(R.id.iv_share_coupon);
        Jobs.waitFor(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        ShareDialogFragment[] sheet = new ShareDialogFragment[1];
        // The sheet is looked up by its fragment tag until it is attached.
        Jobs.waitFor(() -> (sheet[0] = (ShareDialogFragment) order.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment")) != null);
        assertEquals("停车分享", sheet[0].getShareInfoEntity().getTitle());
        assertTrue(sheet[0].getShareInfoEntity().getUrl().startsWith("http://share.test/a?x=1&orderId=S20261217001&valueData="));
        assertEquals(View.GONE, plain.findViewById(R.id.iv_share_coupon).getVisibility());
        order.findViewById(R.id.btn_feedback).performClick();
        Jobs.next(order, ParkingRecordFeedBackSingleActivity.class);
    }

    /** Mine's bill row opens the stand-in's bill page of the signed-in user, which lists the user's orders. */
    @Test
    public void mineOpensTheBillsOfTheUser() throws Exception {
        String id = com.VelveVia.yc.business.UserManager.getUserId();
        // Posts two long-rent orders, for 300 and 850, before the app starts, so the bill page has
        // two unpaid entries to list.
        for (String price : new String[]{"300", "850"}) {
            SignedIn.post(UrlConfig.LONG_RENT_PAY_ORDER, "userId=" + id + "&payWay=2&fixedlocationId=F01&price=" + price);
        }
        MainActivity main = Jobs.startMain();
        Jobs.meTab(main);
        // Taps the bill row in whichever attached fragment is a MineFragment. If none is attached,
        // nothing is tapped and next() fails on its wait.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                Jobs.tapRow(f.getView().findViewById(R.id.view_order), "账单");
            }
        }
        WebView view = Jobs.next(main, WebActivity.class).findViewById(R.id.webview);
        String page = shadowOf(view).getLastLoadedUrl();
        // The loaded page must sit under the backend's bill/url path and carry this user's id.
        assertTrue(page, page.startsWith(Backend.url() + "bill/url?") && page.contains("userId=" + id));
        String bills = WebJobTest.fetch(page);
        // Amounts appear with two decimals, so 300 shows as 300.00元, each next to the unpaid text.
        assertTrue(bills, bills.contains("300.00元 未支付") && bills.contains("850.00元 未支付"));
    }
}
