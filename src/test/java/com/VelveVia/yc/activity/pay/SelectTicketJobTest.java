/*
 * Tests the parking-ticket picker. A blank Activity starts it for a result through its static
 * starter, and the launched intent is replayed into a real SelectedParkingTicketActivity. Picking
 * a row finishes the picker with RESULT_OK and returns the code and amounts of the chosen ticket.
 * Opening it with a code already chosen checks that code's row. The Jobs.Server rule manages the
 * backend.
 */
package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SignedIn;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectTicketJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /**
     * The coupon code is the one already chosen, or empty for none. The intent is taken from the
     * launcher's started-for-result record, not built by hand.
     */
    private static SelectedParkingTicketActivity open(String couponCode) {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        SelectedParkingTicketActivity.startSelectedParkingTicketAcitity(order, 100, couponCode, "S20261217001");
        Intent i = shadowOf(order).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectedParkingTicketActivity.class, i).setup().get();
    }

    private static ListView list(SelectedParkingTicketActivity a) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until all four tickets are loaded before the list is used.
        Jobs.waitFor(() -> lv.getAdapter().getCount() == 4);
        return lv;
    }

    private static String name(ListView lv, int p) {
        // Builds the row through the adapter with no recycled view, so any position can be read
        // whether or not it is on screen.
        return ((TextView) lv.getAdapter().getView(p, null, lv).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void choosesATicketAndValidatesARandomOne() throws Exception {
        SignedIn.user("13800000301", "京A12345");
        SelectedParkingTicketActivity a = open("");
        ListView lv = list(a);
        assertEquals("随机立减券", name(lv, 3));
        // Choosing the random ticket (position 3) finishes the picker with T1003; both couponValue
        // and receivalFee come back as 15.00.
        lv.performItemClick(null, 3, 3);
        Jobs.waitFor(a::isFinishing);
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("T1003", s.getResultIntent().getStringExtra("couponCode"));
        assertEquals("15.00", s.getResultIntent().getStringExtra("couponValue"));
        assertEquals("15.00", s.getResultIntent().getStringExtra("receivalFee"));

        // Opening with T1002 checks position 1. Clicking position 2 sets the result to T1001 and
        // 5.00 at once, so the result intent can be read without waiting for finish.
        a = open("T1002");
        lv = list(a);
        assertEquals(1, lv.getCheckedItemPosition());
        lv.performItemClick(null, 2, 2);
        assertEquals("T1001", shadowOf(a).getResultIntent().getStringExtra("couponCode"));
        assertEquals("5.00", shadowOf(a).getResultIntent().getStringExtra("couponValue"));
    }
}
