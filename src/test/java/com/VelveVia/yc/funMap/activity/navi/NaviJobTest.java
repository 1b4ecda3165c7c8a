/*
 * Checks the three ways the app starts navigation to a car park, each with the test backend
 * running through the Jobs.Server rule. From a car park's detail on the nearby map, the navigate
 * button opens a chooser dialog. Picking the external map app ends in an in-app notice dialog
 * because no map app is installed, while picking in-app navigation starts NaviBaiduActivity. The
 * route web page reaches the guidance through its "Android" JavaScript bridge, which starts
 * BNavigatorActivity. Both guidance screens are checked by the route text they show.
 */
package com.VelveVia.yc.funMap.activity.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;
import com.VelveVia.yc.view.web.WebAppInterface;
import com.lorrodex.base.activity.parking.BNavigatorActivity;
import com.lorrodex.base.config.UrlConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NaviJobTest {

    /**
     * Starts the test backend before each test and stops it after.
     */
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void navigationToTheCarPark() {
        ParkingMapActivity map = NearbyParkingJobTest.openDetail();
        Jobs.tap(map.findViewById(R.id.linear_navi_for_map), "导航");
        // The chooser is a plain dialog, so its options are found by label in the latest dialog's
        // decor view.
        Jobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
        // Lets the tap's handler finish before checking that no activity started and the notice
        // dialog was added.
        shadowOf(Looper.getMainLooper()).idle();
        // No map app on this device: no intent leaves, the app says so in a dialog instead.
        assertNull(shadowOf(map).getNextStartedActivity());
        assertTrue(map.getSupportFragmentManager().findFragmentByTag("showToastDialog") instanceof DefaultDialogFragment);
    }

    @Test
    public void navigatingInAppOpensTheGuidance() {
        Jobs.startMain(); // the app's start inits the navigation engine
        ParkingMapActivity map = NearbyParkingJobTest.openDetail();
        Jobs.tap(map.findViewById(R.id.linear_navi_for_map), "导航");
        Jobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "应用内导航");
        Intent[] guide = new Intent[1];
        // Skips any other started activity until the guidance screen's intent appears. Robolectric
        // does not launch it, so the test builds the screen from that intent.
        Jobs.waitFor(() -> (guide[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && NaviBaiduActivity.class.getName().equals(guide[0].getComponent().getClassName()));
        NaviBaiduActivity screen = Robolectric.buildActivity(NaviBaiduActivity.class, guide[0]).setup().get();
        // From the user's place to the car park's main entrance (39.9152,116.4038).
        TextView route = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // 28m follows from the user at 39.9150,116.4040: 0.0002° of latitude is about 22 m,
        // 0.0002° of longitude at 39.9° is about 17 m, and together they give about 28 m.
        assertEquals(map.getString(R.string.myloc) + " → 示例中心停车场 28m", route.getText().toString());
    }

    @Test
    public void theRoutePagesNavigationOpensTheGuidance() {
        // The route page URL carries origin 39.915,116.404 and destination 39.925,116.417, the
        // same points the message below sends.
        String url = String.format(UrlConfig.ROUTE_URL, 39.915, 116.404, 39.925, 116.417);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ((WebAppInterface) shadowOf((WebView) web.findViewById(R.id.webview))
                .getJavascriptInterface("Android")).invoke("{\"type\":\"routeplan\",\"latorg\":39.915,\"lonorg\":116.404,"
                + "\"latdst\":39.925,\"londst\":116.417,\"parkname\":\"示例医院停车场\"}");
        // Builds the screen the web activity started and returns it.
        BNavigatorActivity guide = Jobs.next(web, BNavigatorActivity.class);
        TextView route = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        // NaviManager hands the engine both points as GCJ-02.
        assertEquals(web.getString(R.string.myloc) + " → 示例医院停车场 1575m", route.getText().toString());
    }
}
