package com.VelveVia.yc.activity.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.mine.MineJobs;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyParkingMapJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /** The older parking tab at a place, once its list holds the car parks near it. */
    private static ParkingActivity listed() {
        NearbyParkingJobTest.locateAt("39.9150,116.4040");
        ParkingActivity screen = MineJobs.tab(0);
        ListView list = screen.findViewById(R.id.parking_etcp_listview);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        return screen;
    }

    @Test
    public void listShowsTheCarParks() {
        ParkingActivity screen = listed();
        ListView list = screen.findViewById(R.id.parking_etcp_listview);
        assertEquals(3 + 2, list.getAdapter().getCount()); // three car parks between the list's header and footer
        Jobs.tapShown(screen.findViewById(R.id.parking_switching_list_map));
        assertTrue("the list opens over the map", ((com.slidinglayer.SlidingLayer) screen.findViewById(R.id.parking_aliding_layer)).isOpened());
    }

    /** The search finds a car park or a place by (part of) its name and centres the map there; an unknown name is not found. */
    @Test
    public void searchFindsAPlaceByName() {
        ParkingActivity screen = listed();
        ListView list = screen.findViewById(R.id.parking_etcp_listview);
        search(screen, "示例医院");
        Jobs.waitFor(() -> screen.baiduMap.getMapStatus().target.latitude == 39.925 && list.getAdapter().getCount() == 1 + 2);
        assertEquals(116.417, screen.baiduMap.getMapStatus().target.longitude, 1e-9);
        search(screen, "示例火车站");
        Jobs.waitFor(() -> screen.baiduMap.getMapStatus().target.latitude == 39.902);
        assertEquals(116.427, screen.baiduMap.getMapStatus().target.longitude, 1e-9);
        search(screen, "示例机场");
        Jobs.waitFor(() -> "没有找到您搜索的位置~!".equals(Jobs.toast()));
        assertEquals(39.902, screen.baiduMap.getMapStatus().target.latitude, 1e-9);
    }

    /** Taps the search box, types the name on the search screen, taps 搜索 and hands its answer back. */
    private static void search(ParkingActivity screen, String name) {
        screen.findViewById(R.id.parking_goto_soso).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        ParkingSearchActivity search = Robolectric.buildActivity(ParkingSearchActivity.class, started).setup().get();
        ((EditText) search.findViewById(R.id.parking_seach_edittext)).setText(name);
        search.findViewById(R.id.parking_seach_now_layout).performClick();
        shadowOf(screen).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }
}
