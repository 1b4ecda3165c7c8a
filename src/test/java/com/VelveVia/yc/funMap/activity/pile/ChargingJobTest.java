package com.VelveVia.yc.funMap.activity.pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargingJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void mapListsTheStations() {
        ChargingActivity screen = NearbyParkingJobTest.openAt("39.9150,116.4040", "etcp://9", ChargingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_map_playground);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue("the list is within the window", Jobs.onScreen(list));
        NearbyParkingJobTest.clickRow(list, 0);
        TextView name = screen.findViewById(R.id.tv_playground_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例充电站", name.getText().toString());
        assertEquals("示例路3号", ((TextView) screen.findViewById(R.id.tv_charging_address)).getText().toString());
        assertTrue("the detail is within the window", Jobs.onScreen(screen.findViewById(R.id.tv_charging_address)));
    }

    @Test
    public void theSpeedAndIdleFiltersKeepTheMatchingStations() {
        ChargingActivity screen = NearbyParkingJobTest.openAt("39.9150,116.4040", "etcp://9", ChargingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_map_playground);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(2 + 1, list.getAdapter().getItemCount()); // two stations and the footer
        filter(screen, R.id.linear_slowly);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 1 + 1); // fast piles only: 示例广场充电站 has none
        filter(screen, R.id.linear_quickly); // turning off the only speed left turns slow on
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2 + 1);
        filter(screen, R.id.linear_empty);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 1 + 1); // 示例广场充电站 has no free pile
    }

    /** Opens the filter, taps the toggle and confirms. */
    private static void filter(ChargingActivity screen, int toggle) {
        screen.findViewById(R.id.tv_charging_filter_top).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(toggle).performClick();
        filter.findViewById(R.id.bt_sure).performClick();
    }
}
