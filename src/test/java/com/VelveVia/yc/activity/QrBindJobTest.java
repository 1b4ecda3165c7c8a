/*
 * Drives the QR scan-to-bind flow under Robolectric against the server that the Jobs.Server rule
 * provides. scan() grants the camera, opens the home menu's capture row and feeds a rendered QR
 * frame into CaptureActivity. The tests then follow the screen it starts. started() captures the
 * next intent an activity launches, and page() loads that intent into WebActivity and fetches the
 * URL its WebView loaded, so each test checks both the url extra and the served result page. The
 * last test builds ScanToGetCouponResultActivity straight from JSON to check the coupon list and
 * the success and failure panels.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.home.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class QrBindJobTest {
    /**
     * As a JUnit instance rule it wraps every test method; the sign-ins and HTTP posts in the
     * tests need the server it provides.
     */
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /** Home menu → 扫一扫, and the camera sees the code. */
    private static CaptureActivity scan(String qr) throws Exception {
        // Granted before MainActivity starts so the capture screen is not held up by a missing
        // camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Jobs.startMain();
        // Only HomeFragment's view holds the toolbar's menu button, so any other fragment the
        // manager holds is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                Jobs.tapShown(f.getView().findViewById(R.id.ll_toolbar_right));
            }
        }
        // The menu opens as a dialog, so its row is looked up through the latest dialog rather
        // than the activity's view tree.
        Jobs.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.ll_more_capture), "扫一扫");
        CaptureActivity scan = Jobs.next(main, CaptureActivity.class);
        // The 150 passed to frame() matches the width and height given to decodeFrame; the frame
        // holds the qr text as an image.
        scan.decodeFrame(ParkingCardsJobTest.frame(qr, 150), 150, 150);
        return scan;
    }

    private static Intent started(android.app.Activity a) {
        Intent[] i = new Intent[1];
        // A one-element array lets the lambda keep the intent it reads; getNextStartedActivity
        // removes the intent it returns, so the first non-null one must be stored.
        Jobs.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void bindsTheChosenPlateToTheScannedLot() throws Exception {
        // Two plates give the bind screen two rows in the order they were added: 京A12345 at index
        // 0 and 沪B67890 at index 1.
        SignedIn.user("13800000291", "京A12345", "沪B67890");
        QrCodeBindActivity bind = Jobs.next(scan("QR1001"), QrCodeBindActivity.class);
        ListView list = bind.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter count alone does not mean the rows are laid out; getChildAt below needs both
        // child views to exist.
        Jobs.waitFor(() -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        assertEquals("沪B67890", ((TextView) second.findViewById(R.id.item_tv_vehicleNo)).getText().toString());
        Jobs.touch(second.findViewById(R.id.item_cb_state)); // ticks the second plate's box: the row takes the tap
        // The row is looked up again inside the lambda because the list may rebind its child views
        // after the tap.
        Jobs.waitFor(() -> ((CheckBox) list.getChildAt(1).findViewById(R.id.item_cb_state)).isChecked());
        // The choice is single: ticking the second plate leaves the first unchecked.
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.item_cb_state)).isChecked());
        bind.findViewById(R.id.btn_ok).performClick();
        Intent web = started(bind);
        // The url extra is percent-encoded, so it is decoded before matching the plate and lot
        // name.
        String url = URLDecoder.decode(web.getStringExtra("url"), "UTF-8");
        // type=0 goes with the success page here; the failure test expects type=1.
        assertTrue(url, url.contains("type=0") && url.contains("plate=沪B67890") && url.contains("value=车牌已绑定到示例中心停车场"));
        String page = page(web);
        assertTrue(page, page.contains("绑定成功") && page.contains("车牌：沪B67890") && page.contains("停车场：示例中心停车场"));
    }

    /** The page the result screen loads, asked for as a browser asks (letters outside ASCII percent-encoded). */
    private static String page(Intent web) throws Exception {
        // setup() runs create, start and resume, so the WebView has loaded its url before it is
        // read.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        return WebJobTest.fetch(new java.net.URI(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl()).toASCIIString());
    }

    @Test
    public void aCodeOfNoLotOpensTheFailurePage() throws Exception {
        SignedIn.user("13800000292", "京A12345");
        // Here scan() itself launches the web page: no plate-choice screen comes between, and the
        // one plate appears in the url.
        Intent web = started(scan("QR0000"));
        String url = URLDecoder.decode(web.getStringExtra("url"), "UTF-8");
        // The failure url carries no parkName, and the page below shows no lot line.
        assertTrue(url, url.contains("type=1") && url.contains("plate=京A12345") && !url.contains("parkName"));
        String page = page(web);
        assertTrue(page, page.contains("绑定失败") && page.contains("车牌：京A12345") && !page.contains("停车场："));
    }

    @Test
    public void showsTheCouponsOfAScanAndAFailure() {
        // code 5 with a coupon array counts as success here; the second coupon has coupon_type 3,
        // which the assertions below expect to show the hour unit.
        String ok = "{\"code\":5,\"data\":{\"coupon\":[{\"name\":\"停车券A\",\"coupon_value\":\"5\",\"coupon_type\":\"1\"},{\"name\":\"停车券B\",\"coupon_value\":\"2\",\"coupon_type\":\"3\"}]}}";
        ScanToGetCouponResultActivity a = Robolectric.buildActivity(ScanToGetCouponResultActivity.class,
                new Intent().putExtra(ScanToGetCouponResultActivity.JSONDATA, ok)).setup().get();
        ListView list = a.findViewById(R.id.coupon_listview);
        assertEquals(2, list.getAdapter().getCount());
        // getView is called on the adapter directly, so the row is built without waiting for
        // layout.
        View b = list.getAdapter().getView(1, null, list);
        assertEquals("停车券B", ((TextView) b.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(a.getString(R.string.unit_hour), ((TextView) b.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.success_result_ll).getVisibility());
        // A second activity, given only code -1 and no data, shows the failure panel instead.
        a = Robolectric.buildActivity(ScanToGetCouponResultActivity.class,
                new Intent().putExtra(ScanToGetCouponResultActivity.JSONDATA, "{\"code\":-1}")).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.success_result_ll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fail_result_ll).getVisibility());
    }
}
