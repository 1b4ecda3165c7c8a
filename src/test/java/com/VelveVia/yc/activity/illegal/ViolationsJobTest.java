/*
 * Lists a signed-in user's two cars on the traffic-violation screen, opened with an intent from
 * the app's etcp link resolver, and checks that only the verified car leads to its violations. The
 * first car is verified before the screen starts. Rows are read and clicked through freshly bound
 * holders, and the detail list is read once its adapter holds more than header and footer rows.
 */
package com.VelveVia.yc.activity.illegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.util.Navigator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViolationsJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @SuppressWarnings("unchecked")
    private static View item(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void twoCarsAreListedAndTheVerifiedOnesViolationsShown() throws Exception {
        String user = SignedIn.user("13800000049", "京A12345", "沪B54321");
        // Verifies only the first of the user's cars; the second stays unverified.
        SignedIn.verify(user, SignedIn.cars.get(0));
        Intent i = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://0"));
        IllegalCarListActivity list = Robolectric.buildActivity(IllegalCarListActivity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.rl_default);
        // The adapter may be set after setup, so it is checked for null before counting.
        Jobs.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View first = item(rv, 0);
        assertEquals("京A12345", ((TextView) first.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("沪B54321", ((TextView) item(rv, 1).findViewById(R.id.tv_car_number)).getText().toString());
        // A separate holder from the one above, bound again at position 1.
        View unverified = item(rv, 1);
        assertEquals(View.VISIBLE, unverified.findViewById(R.id.tv_no_auth).getVisibility());
        unverified.performClick();
        // A tap on an unverified car starts no screen.
        assertNull(org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
        first.performClick();
        IllegalDetailActivity detail = Jobs.next(list, IllegalDetailActivity.class);
        ListView lv = ((PullToRefreshListView) detail.findViewById(R.id.lv_peccancy)).getRefreshableView();
        // Waits until at least one real row sits beyond the header and footer views.
        Jobs.waitFor(() -> lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        // Reads the first real row, shifted past the headers.
        String reason = ((TextView) lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.tv_reason)).getText().toString();
        assertTrue(reason, reason.contains("违反禁令标志指示"));
    }
}
