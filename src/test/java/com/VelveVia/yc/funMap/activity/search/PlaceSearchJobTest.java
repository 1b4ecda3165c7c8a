package com.VelveVia.yc.funMap.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;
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
public class PlaceSearchJobTest {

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
    public void typingListsTheMatchingPlaces() {
        NearbyParkingJobTest.locateAt("39.9150,116.4040");
        Intent intent = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://8"));
        ParkingMapActivity map = Robolectric.buildActivity(ParkingMapActivity.class, intent).setup().get();
        map.findViewById(R.id.tv_map_search).performClick();
        SearchActivity search = Jobs.next(map, SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycler_search);
        field.setText("没有这个地方");
        Jobs.waitFor(() -> search.findViewById(R.id.progress_loading).getVisibility() != android.view.View.VISIBLE);
        field.setText("示例");
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        assertEquals(3 + 1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Jobs.waitFor(search::isFinishing);
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("示例中心停车场", ((database.SearchResult) result.getSerializableExtra("Search_Item")).getName());
    }
}
