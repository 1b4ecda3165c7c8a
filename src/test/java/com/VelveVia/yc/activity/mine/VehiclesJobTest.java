/*
 * Tests the my-vehicles screen for a user signed in with two plates. The first test opens the
 * first car's details and its parking records. It turns on auto-pay through a confirm dialog, and
 * checks that the details' try button returns the host to tab 0 and finishes the list. The second
 * test deletes a car from its swipe menu and checks the server's MyCenter list.
 */
package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VehiclesJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /** A car's records by day, its auto-pay switched on and kept, then "try" shows the parking tab. */
    @Test
    public void listsTheCarsAndOpensOnesDetails() throws Exception {
        MineJobs.signIn("13800000042", "京A12345", "京B67890");
        MyVehicleActivity cars = MineJobs.open(R.id.mine_goto_my_vehicle, MyVehicleActivity.class);
        ListView list = cars.findViewById(R.id.my_vehicle_swipe_list);
        // plate returns null for a row without the plate view, so the wait also needs row 1 to
        // carry a plate.
        Jobs.waitFor(() -> list.getAdapter().getCount() >= 2 && plate(list, 1) != null);
        assertEquals("京A12345", plate(list, 0));
        assertEquals("京B67890", plate(list, 1));
        PlateDetailsActivity details = details(cars, list);
        ListView records = details.findViewById(R.id.plate_details_exist_list);
        // The count must be above the footer count, so at least one record row is in, and the list
        // must be visible.
        Jobs.waitFor(() -> records.getAdapter().getCount() > records.getFooterViewsCount() && records.getVisibility() == View.VISIBLE);
        assertEquals("示例中心停车场", text(records.getAdapter().getView(0, null, records), R.id.plate_details_parkname_text));
        assertEquals("开启自动支付", details.plateDetailsPopup.plate_details_select_smooth_lines.getText().toString());
        // The switch first asks for confirmation in the custom-tag dialog; the success toast comes
        // only after 确定.
        details.plateDetailsPopup.plate_details_select_smooth_lines.performClick();
        MineJobs.click(MineJobs.dialog(details, "custom-tag"), "确定");
        Jobs.waitFor(() -> "开启自动支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopened so that the switch's label, now 关闭自动支付, has to come from the saved state.
        PlateDetailsActivity again = details(cars, list);
        Jobs.waitFor(() -> "关闭自动支付".equals(again.plateDetailsPopup.plate_details_select_smooth_lines.getText().toString()));
        // The host is moved to tab 2 first, so the later switch to tab 0 can only come from the
        // try button.
        MenuActivity.menuActivity.getTabHost().setCurrentTab(2);
        again.findViewById(R.id.plate_details_try).performClick();
        Jobs.waitFor(() -> MenuActivity.menuActivity.getTabHost().getCurrentTab() == 0);
        assertTrue(cars.isFinishing());
    }

    private static PlateDetailsActivity details(MyVehicleActivity cars, ListView list) {
        // Row 0 holds 京A12345, the first plate signIn added, which the helper checks on the
        // details screen.
        list.performItemClick(null, 0, 0);
        PlateDetailsActivity details = Jobs.next(cars, PlateDetailsActivity.class);
        assertEquals("京A12345", text(details, R.id.plate_details_code));
        return details;
    }

    @Test
    public void deletesACarFromItsSwipeMenu() throws Exception {
        String id = MineJobs.signIn("13800000242", "京A12345", "京B67890");
        MyVehicleActivity cars = MineJobs.open(R.id.mine_goto_my_vehicle, MyVehicleActivity.class);
        ListView list = cars.findViewById(R.id.my_vehicle_swipe_list);
        // Three rows for the two cars; after the delete the count drops to two with one car left.
        Jobs.waitFor(() -> list.getAdapter().getCount() == 3 && plate(list, 1) != null);
        // The swipe menu is the row's last child, and the first child of that menu is the delete
        // action.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0).performClick(); // the row's swipe menu: delete
        MineJobs.click(MineJobs.dialog(cars, "custom-tag"), "确定");
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("京B67890", plate(list, 0));
        // The server's MyCenter list must hold one car for this user, so the delete reached the
        // server and not just the screen.
        assertEquals(1, MineJobs.call("http://x/app/CommonInterface.ashx", "connector=MyCenter&userid=" + id).getAsJsonArray("list").size());
    }

    /**
     * Gives null when row i has no plate view, which lets callers wait until car rows have loaded.
     */
    private static String plate(ListView list, int i) {
        TextView t = list.getAdapter().getView(i, null, list).findViewById(R.id.myvehicle_adapter_plate_number);
        return t == null ? null : t.getText().toString();
    }
}
