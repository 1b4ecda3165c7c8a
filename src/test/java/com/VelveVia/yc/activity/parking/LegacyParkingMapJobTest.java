package com.VelveVia.yc.activity.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.mine.MineJobs;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyParkingMapJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void listShowsTheCarParks() {
        NearbyParkingJobTest.locateAt("39.9150,116.4040");
        ParkingActivity screen = MineJobs.tab(0);
        ListView list = screen.findViewById(R.id.parking_etcp_listview);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals(3 + 2, list.getAdapter().getCount()); // three car parks between the list's header and footer
        NearbyParkingJobTest.tapShown(screen.findViewById(R.id.parking_switching_list_map), "the list/map switch");
        assertTrue("the list opens over the map", ((com.slidinglayer.SlidingLayer) screen.findViewById(R.id.parking_aliding_layer)).isOpened());
    }
}
