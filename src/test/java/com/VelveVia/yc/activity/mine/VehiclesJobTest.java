package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehiclesJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void listsTheCarsAndOpensOnesDetails() throws Exception {
        MineJobs.signIn("13800000042", "京A12345", "京B67890");
        MyVehicleActivity cars = Robolectric.buildActivity(MyVehicleActivity.class).setup().get();
        ListView list = cars.findViewById(R.id.my_vehicle_swipe_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() >= 2 && plate(list, 1) != null);
        assertEquals("京A12345", plate(list, 0));
        assertEquals("京B67890", plate(list, 1));
        list.performItemClick(null, 1, 1);
        PlateDetailsActivity details = Jobs.next(cars, PlateDetailsActivity.class);
        assertEquals("京B67890", text(details, R.id.plate_details_code));
    }

    @Test
    public void deletesACarFromItsSwipeMenu() throws Exception {
        String id = MineJobs.signIn("13800000242", "京A12345", "京B67890");
        MyVehicleActivity cars = Robolectric.buildActivity(MyVehicleActivity.class).setup().get();
        ListView list = cars.findViewById(R.id.my_vehicle_swipe_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 3 && plate(list, 1) != null);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0).performClick(); // the row's swipe menu: delete
        MineJobs.click(MineJobs.dialog(cars, "custom-tag"), "确定");
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("京B67890", plate(list, 0));
        assertEquals(1, MineJobs.call("http://x/app/CommonInterface.ashx", "connector=MyCenter&userid=" + id).getAsJsonArray("list").size());
    }

    private static String plate(ListView list, int i) {
        TextView t = list.getAdapter().getView(i, null, list).findViewById(R.id.myvehicle_adapter_plate_number);
        return t == null ? null : t.getText().toString();
    }
}
