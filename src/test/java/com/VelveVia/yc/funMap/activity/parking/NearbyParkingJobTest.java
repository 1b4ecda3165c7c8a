package com.VelveVia.yc.funMap.activity.parking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.util.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NearbyParkingJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** The user stands at lat,lng and lets the app locate them. */
    public static void locateAt(String latLng) {
        System.setProperty("stub.location", latLng);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** etcp://8 at the first sample car park, then a tap on the first row of the list: its detail. */
    public static ParkingMapActivity openDetail() {
        locateAt("39.9150,116.4040");
        Intent intent = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://8"));
        ParkingMapActivity map = Robolectric.buildActivity(ParkingMapActivity.class, intent).setup().get();
        RecyclerView list = map.findViewById(R.id.recycler_map_playground);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(3 + 1, list.getAdapter().getItemCount()); // three car parks and the bottom row
        clickRow(list, 0);
        TextView name = map.findViewById(R.id.tv_playground_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        return map;
    }

    /** A tap on row i of the list as the adapter builds it (the panel lays out no children here). */
    @SuppressWarnings("unchecked")
    public static void clickRow(RecyclerView list, int i) {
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
    }

    @Test
    public void farFromEveryCarParkTheListSaysNone() {
        locateAt("31.2000,121.5000");
        Intent intent = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://10"));
        ParkingMapActivity map = Robolectric.buildActivity(ParkingMapActivity.class, intent).setup().get();
        TextView total = map.findViewById(R.id.tv_map_total);
        Jobs.waitFor(() -> map.getString(R.string.text_sorry_not_any_parking).equals(total.getText().toString()));
    }
}
