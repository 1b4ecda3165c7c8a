package com.VelveVia.yc.funMap.activity.pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, for the checks that a control is within the window
public class ChargingJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void mapListsTheStations() {
        ChargingActivity screen = NearbyParkingJobTest.openAt("39.9150,116.4040", "etcp://9", ChargingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_map_playground);
        // More than one item is required because the footer alone counts as one.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue("the list is within the window", Jobs.onScreen(list));
        NearbyParkingJobTest.clickRow(list, 0);
        TextView name = screen.findViewById(R.id.tv_playground_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例充电站", name.getText().toString());
        assertEquals("示例路3号", ((TextView) screen.findViewById(R.id.tv_charging_address)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the detail out
        assertTrue("the station's name is within the window", Jobs.onScreen(name) && name.getWidth() > 0);
        assertTrue("导航 is within the window", Jobs.onScreen(screen.findViewById(R.id.tv_launch_navi)));
        assertTrue("the detail is within the window", Jobs.onScreen(screen.findViewById(R.id.tv_charging_address)));
    }

    @Test
    public void theSpeedAndIdleFiltersKeepTheMatchingStations() {
        ChargingActivity screen = NearbyParkingJobTest.openAt("39.9150,116.4040", "etcp://9", ChargingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_map_playground);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(2 + 1, list.getAdapter().getItemCount()); // two stations and the footer
        // Turning slow charging off leaves only stations with fast piles, so the count drops from
        // 2 + 1 to 1 + 1.
        filter(screen, "慢充");
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 1 + 1); // fast piles only: 示例广场充电站 has none
        filter(screen, "快充"); // turning off the only speed left turns slow on
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2 + 1);
        filter(screen, "空闲");
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 1 + 1); // 示例广场充电站 has no free pile
    }

    /** Opens the filter from the map's button, taps the toggle's word and confirms. */
    private static void filter(ChargingActivity screen, String toggle) {
        // The filter opens as a popup window, taken as the application's latest. Its option is
        // touched by label and then "确定" is tapped to apply it.
        Jobs.tapShown(screen.findViewById(R.id.iv_select_electric));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Jobs.touch(filter, toggle);
        Jobs.tap(filter, "确定");
    }
}
