/*
 * Tests the place search opened from the nearby map's search field, microphone and history. Typing
 * sends the query to the backend and fills the result list. Picking a row finishes SearchActivity
 * with the place as its "Search_Item" result and records it. Reopening the search lists the
 * recorded places newest first, above a clear-history row. The microphone test sets the
 * recognizer's static heard text, which the search receives as its query.
 */
package com.VelveVia.yc.funMap.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceSearchJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void typingListsTheMatchingPlaces() {
        ParkingMapActivity map = map();
        Jobs.tapShown(map.findViewById(R.id.tv_map_search));
        SearchActivity search = Jobs.next(map, SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycler_search);
        // A query that matches nothing runs first. Waiting until the loading indicator is hidden
        // lets it finish before the second query replaces it.
        field.setText("没有这个地方");
        Jobs.waitFor(() -> search.findViewById(R.id.progress_loading).getVisibility() != android.view.View.VISIBLE);
        field.setText("示例");
        // The wait also needs laid-out children, because the row is clicked through getChildAt(0)
        // rather than a bound holder.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        assertEquals(3 + 1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Jobs.waitFor(search::isFinishing);
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("示例中心停车场", ((database.SearchResult) result.getSerializableExtra("Search_Item")).getName());
    }

    @Test
    public void theHistoryKeepsThePickedPlacesNewestFirst() {
        database.model.SearchResultModel.getInstance().deleteAll(); // the store outlives a test here
        ParkingMapActivity map = map();
        // "医院" is picked first and "中心" second, so the history shows 中心 at row 0 and 医院 at row 1.
        pick(map, "医院");
        pick(map, "中心");
        Jobs.tapShown(map.findViewById(R.id.tv_map_search));
        RecyclerView history = Jobs.next(map, SearchActivity.class).findViewById(R.id.recycler_search);
        assertEquals(2 + 1, history.getAdapter().getItemCount()); // and the clear-history row
        assertEquals("示例中心停车场", row(history, 0));
        assertEquals("示例医院停车场", row(history, 1));
        assertEquals(map.getString(R.string.text_clear_history), row(history, 2));
    }

    @Test
    public void theMapsMicrophoneSearchesWhatItHears() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // heard is static, so the finally block clears it to keep other tests from receiving a
        // recognized word.
        com.iflytek.cloud.ui.RecognizerDialog.heard = "医院";
        try {
            ParkingMapActivity map = map();
            Jobs.tapShown(map.findViewById(R.id.iv_launch_audio));
            SearchActivity search = Jobs.next(map, SearchActivity.class);
            RecyclerView list = search.findViewById(R.id.recycler_search);
            Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && "示例医院停车场".equals(row(list, 0)));
            assertEquals("医院", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        } finally {
            com.iflytek.cloud.ui.RecognizerDialog.heard = null;
        }
    }

    /** The nearby map (etcp://8) at the test point. */
    private static ParkingMapActivity map() {
        return NearbyParkingJobTest.openAt("39.9150,116.4040", "etcp://8", ParkingMapActivity.class);
    }

    /** Searches the text from the map's search field and picks the first place found. */
    private static void pick(ParkingMapActivity map, String text) {
        Jobs.tapShown(map.findViewById(R.id.tv_map_search));
        SearchActivity search = Jobs.next(map, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recycler_search);
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // Exactly one match plus the footer, with the typed text in row 0, ensures the pick is the
        // intended place.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 1 && row(list, 0).contains(text));
        NearbyParkingJobTest.clickRow(list, 0);
        Jobs.waitFor(search::isFinishing);
    }

    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return ((TextView) holder.itemView.findViewById(R.id.tv_search_address)).getText().toString();
    }
}
