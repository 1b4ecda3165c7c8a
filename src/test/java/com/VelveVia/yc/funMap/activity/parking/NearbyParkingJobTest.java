/*
 * Tests the nearby car park map and provides helpers the other map tests reuse. locateAt fixes the
 * user's position through a system property, the location permission and an enabled GPS provider.
 * openAt builds the activity an etcp link resolves to at that spot, openDetail continues to the
 * first car park's detail, and clickRow taps a list row by binding a holder directly. The tests
 * cover the list and detail, the type filters with an ETCP car park's trend, the sticker layer
 * reached by tapping the map, and the empty list far from every car park.
 */
package com.VelveVia.yc.funMap.activity.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.funMap.fragment.nearby.scroll.ScrollLayout;
import com.VelveVia.yc.util.Navigator;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NearbyParkingJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /** The user stands at lat,lng and lets the app locate them. */
    public static void locateAt(String latLng) {
        // The position is passed through the "stub.location" system property. The fine-location
        // permission and the enabled GPS provider let the app's location request proceed.
        System.setProperty("stub.location", latLng);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The screen of an etcp link, built as the app resolves it, with the user standing at lat,lng. */
    public static <T extends Activity> T openAt(String latLng, String link, Class<T> screen) {
        // The user is placed before the build, so the position is ready when setup() creates and
        // resumes the screen.
        locateAt(latLng);
        return Robolectric.buildActivity(screen, Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse(link))).setup().get();
    }

    /** etcp://8 at the first sample car park, then a tap on the first row of the list: its detail. */
    public static ParkingMapActivity openDetail() {
        ParkingMapActivity map = openAt("39.9150,116.4040", "etcp://8", ParkingMapActivity.class);
        RecyclerView list = map.findViewById(R.id.recycler_map_playground);
        // More than one item is required because the bottom row alone counts as one.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(3 + 1, list.getAdapter().getItemCount()); // three car parks and the bottom row
        assertTrue("the list is within the window", Jobs.onScreen(list));
        // Row 0 is the first sample car park. Its detail fills in the name asynchronously, so the
        // test waits for non-empty text.
        clickRow(list, 0);
        TextView name = map.findViewById(R.id.tv_playground_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays it out
        assertTrue("the car park's name is within the window", Jobs.onScreen(name) && name.getWidth() > 0);
        View navigate = map.findViewById(R.id.tv_main_map_navigation);
        assertTrue("导航 is within the window", Jobs.onScreen(navigate) && navigate.getWidth() > 0);
        return map;
    }

    /** A tap on row i of the list as the adapter builds it (the panel lays out no children here). */
    @SuppressWarnings("unchecked")
    public static void clickRow(RecyclerView list, int i) {
        // The panel lays out no children here, so the holder is created and bound by hand and its
        // click listener is what runs. Taking the view type from getItemViewType(i) binds a bottom
        // row with its own layout.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        holder.itemView.performClick();
    }

    @Test
    public void listAndDetailOfTheCarParksNearby() {
        ParkingMapActivity map = openDetail();
        RecyclerView list = map.findViewById(R.id.recycler_map_playground);
        assertEquals("示例中心停车场", ((TextView) map.findViewById(R.id.tv_playground_name)).getText().toString());
        assertEquals("示例路1号", ((TextView) map.findViewById(R.id.tv_info_location)).getText().toString());
        Jobs.waitFor(() -> map.isRangeLevel); // the range search (fewer than 5 nearby) has answered too
        assertEquals(3 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void typesFilterTheListAndAnETCPCarParkShowsTodaysTrend() {
        ParkingMapActivity map = openAt("39.9150,116.4040", "etcp://8", ParkingMapActivity.class);
        // The list of car parks and, beside it, the list of type filters.
        RecyclerView list = map.findViewById(R.id.recycler_map_playground), types = map.findViewById(R.id.recycler_map_side);
        Jobs.waitFor(() -> types.getAdapter() != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the type filters are within the window", Jobs.onScreen(types) && types.getHeight() > 0);
        clickRow(types, 2); // 地下: code 2 (or 146)
        // One underground car park remains, plus the bottom row.
        assertEquals(1 + 1, list.getAdapter().getItemCount());
        clickRow(types, 1); // 地上: code 1
        assertEquals(2 + 1, list.getAdapter().getItemCount());
        clickRow(list, 1); // 示例医院停车场, an ETCP ("ss") car park
        TextView name = map.findViewById(R.id.tv_playground_name), remark = map.findViewById(R.id.tv_legend_remark);
        Jobs.waitFor(() -> "示例医院停车场".equals(name.getText().toString()) && remark.getVisibility() == View.VISIBLE && remark.getText().length() > 0);
        assertEquals("当前较空闲", remark.getText().toString());
        // The legend of the ETCP car park's trend shows three entries.
        assertEquals(3, ((RecyclerView) map.findViewById(R.id.recycler_parking_info_legend)).getAdapter().getItemCount());
    }

    @Test
    public void stickersShowTheTicketRiskOfAPlace() {
        ParkingMapActivity map = openAt("39.9150,116.4040", "etcp://8", ParkingMapActivity.class);
        RecyclerView list = map.findViewById(R.id.recycler_map_playground);
        Jobs.waitFor(() -> list.getAdapter() != null && map.isRangeLevel);
        Jobs.tapShown(map.findViewById(R.id.linear_map_total)); // the list goes down: the map takes taps again
        View screen = map.getWindow().getDecorView();
        // Drawing the decor into an off-screen bitmap runs the frames that animate the panel. The
        // size is at least 1×1 because a bitmap can't be created with zero width or height.
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        Jobs.waitFor(() -> {
            screen.draw(frame); // the frames that move the panel
            return map.mScrollLayout.getCurrentStatus() == ScrollLayout.Status.EXIT;
        });
        Jobs.tapShown(map.findViewById(R.id.iv_func_more));
        Jobs.touch(map.findViewById(R.id.recycler_function_frame), "贴条");
        // Waits 1.5 s of wall-clock time before tapping, giving the sticker request time to
        // answer.
        long answered = System.currentTimeMillis() + 1500;
        Jobs.waitFor(() -> System.currentTimeMillis() > answered);
        tapAt(map.mMapView, 39.9140, 116.4020); // the sample sticker
        assertEquals("示例路口", ((TextView) map.findViewById(R.id.tv_sticker_location_name)).getText().toString());
        assertEquals("3", ((TextView) map.findViewById(R.id.tv_sticker_location_times)).getText().toString());
        assertEquals(map.getString(R.string.map_text_danger), ((TextView) map.findViewById(R.id.tv_sticker_location_pic)).getText().toString());
    }

    /** A tap on the map where the point is drawn. */
    private static void tapAt(MapView view, double lat, double lon) {
        // Converts (0,0) and (1000,1000) on screen to coordinates and interpolates linearly
        // between them. For example, corner longitudes 116.40 and 116.41 put longitude 116.4020 at
        // x = 0.002 / 0.01 × 1000 = 200.
        Projection p = view.getMap().getProjection();
        LatLng a = p.fromScreenLocation(new Point(0, 0)), b = p.fromScreenLocation(new Point(1000, 1000));
        float x = (float) ((lon - a.longitude) / (b.longitude - a.longitude) * 1000), y = (float) ((lat - a.latitude) / (b.latitude - a.latitude) * 1000);
        // A DOWN and an UP at the same point 50 ms apart make a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void farFromEveryCarParkTheListSaysNone() {
        ParkingMapActivity map = openAt("31.2000,121.5000", "etcp://10", ParkingMapActivity.class);
        TextView total = map.findViewById(R.id.tv_map_total);
        Jobs.waitFor(() -> map.getString(R.string.text_sorry_not_any_parking).equals(total.getText().toString()));
    }
}
