/*
 * Reports parking records as wrong through the order-feedback screens and checks the detail and
 * history that follow, for a user signed in with two plates before each test, against a backend
 * stopped after each. A report starts either from the recent-records list, where the first
 * laid-out card is used, or from the all-records list through a single record's screen. Both
 * routes end in a confirmation dialog and then the detail screen, and a second report on the same
 * record is refused with a toast.
 */
package com.VelveVia.yc.activity.feedback;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ParkingComplaintJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        SignedIn.user("13800000046", "京A12345", "沪B67890");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static View item(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Reports a wrong fee on the first recent record and confirms in the dialog. */
    private static void report(RecentParkingRecordFeedBackActivity recent) {
        RecyclerView rv = recent.findViewById(R.id.rl_parking_record);
        // The list fills asynchronously; two items match the two signed-in plates.
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Unlike item(), this waits for the card actually laid out in the list, so the tap goes
        // through the on-screen view.
        Jobs.waitFor(() -> rv.getLayoutManager().findViewByPosition(0) != null); // the card as the list shows it
        Jobs.tapRow(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_pc_error), "停车记录问题");
        Jobs.waitFor(() -> recent.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) recent.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment");
        // Reset just before confirming so a later toast check sees only this confirmation's
        // result.
        ShadowToast.reset();
        dialog.getDialog().findViewById(R.id.tv_dialog_btn_right).performClick();
    }

    @Test
    public void aRecentRecordIsReportedAndItsDetailShown() {
        MyFeedBackActivity hub = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        Jobs.tapRow(hub.findViewById(R.id.ll_order_feed), "订单反馈");
        RecentParkingRecordFeedBackActivity recent = Jobs.next(hub, RecentParkingRecordFeedBackActivity.class);
        RecyclerView rv = recent.findViewById(R.id.rl_parking_record);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Position 1 holds the second plate, so the first card, the one reported, carries the
        // first plate that the detail must show.
        assertEquals("沪B67890", ((TextView) item(rv, 1).findViewById(R.id.tv_car_number)).getText().toString());
        report(recent);
        ParkingRecordFeedBackDetailActivity detail = Jobs.next(recent, ParkingRecordFeedBackDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_parking_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例中心停车场", name.getText().toString());
        assertEquals("京A12345", ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());
    }

    @Test
    public void aRecordFromAllRecordsIsReportedAndInTheHistory() {
        RecentParkingRecordFeedBackActivity recent = Robolectric.buildActivity(RecentParkingRecordFeedBackActivity.class).setup().get();
        recent.findViewById(R.id.tv_all_record).performClick();
        AllParkingRecordFeedBackActivity all = Jobs.next(recent, AllParkingRecordFeedBackActivity.class);
        RecyclerView rv = all.findViewById(R.id.rl_default);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View second = item(rv, 1);
        assertEquals("沪B67890", ((TextView) second.findViewById(R.id.tv_licence_plate)).getText().toString());
        // This view is not in the list, so the click relies on the handling attached while it was
        // bound.
        second.performClick();
        ParkingRecordFeedBackSingleActivity single = Jobs.next(all, ParkingRecordFeedBackSingleActivity.class);
        TextView name = single.findViewById(R.id.tv_parking_name);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例广场地下停车场", name.getText().toString());
        Jobs.tapRow(single.findViewById(R.id.rl_pay_error), "支付问题");
        Jobs.waitFor(() -> single.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment") != null);
        ((DialogFragment) single.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment")).getDialog()
                .findViewById(R.id.tv_dialog_btn_right).performClick();
        Jobs.next(single, ParkingRecordFeedBackDetailActivity.class);
        // A newly built history screen must list exactly the one record reported above.
        MyParkingRecordFeedBackActivity history = Robolectric.buildActivity(MyParkingRecordFeedBackActivity.class).setup().get();
        RecyclerView hv = history.findViewById(R.id.rl_default);
        Jobs.waitFor(() -> hv.getAdapter().getItemCount() == 1);
        assertEquals("沪B67890", ((TextView) item(hv, 0).findViewById(R.id.tv_car_number)).getText().toString());
    }

    @Test
    public void aRecordIsReportedOnlyOnce() {
        RecentParkingRecordFeedBackActivity recent = Robolectric.buildActivity(RecentParkingRecordFeedBackActivity.class).setup().get();
        report(recent);
        Jobs.next(recent, ParkingRecordFeedBackDetailActivity.class);
        // The same first card again; this time the confirmation is refused instead of opening the
        // detail.
        report(recent);
        Jobs.waitFor(() -> !Jobs.toast().isEmpty());
        assertEquals("该记录已反馈，请等待处理", Jobs.toast());
    }
}
