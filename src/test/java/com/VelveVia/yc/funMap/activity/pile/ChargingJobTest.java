package com.VelveVia.yc.funMap.activity.pile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;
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
public class ChargingJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void mapListsTheStations() {
        NearbyParkingJobTest.locateAt("39.9150,116.4040");
        Intent intent = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://9"));
        ChargingActivity screen = Robolectric.buildActivity(ChargingActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_map_playground);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        NearbyParkingJobTest.clickRow(list, 0);
        TextView name = screen.findViewById(R.id.tv_playground_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例充电站", name.getText().toString());
        assertEquals("示例路3号", ((TextView) screen.findViewById(R.id.tv_charging_address)).getText().toString());
    }
}
