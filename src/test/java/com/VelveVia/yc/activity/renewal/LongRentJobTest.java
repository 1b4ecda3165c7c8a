package com.VelveVia.yc.activity.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SignedIn;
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
public class LongRentJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    private static ParkingRenewalActivity open() {
        Intent i = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://5"));
        return Robolectric.buildActivity(ParkingRenewalActivity.class, i).setup().get();
    }

    /** The order's amount (the rate rows inside the list have a view of the same id). */
    private static String amount(ListView rates) {
        android.view.ViewGroup root = (android.view.ViewGroup) rates.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_actual_amount) {
                return ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aSpaceIsListedAndARateChosen() throws Exception {
        SignedIn.user("13800000032", "京A12345");
        ParkingRenewalActivity list = open();
        ExpandableListView view = list.findViewById(R.id.expandableListView);
        Jobs.waitFor(() -> view.getExpandableListAdapter() != null && view.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter a = view.getExpandableListAdapter();
        View group = a.getGroupView(0, true, null, view);
        assertEquals("示例中心停车场", ((TextView) group.findViewById(R.id.textView)).getText().toString());
        View spot = a.getChildView(0, 0, true, null, view);
        assertEquals("京A12345", ((TextView) spot.findViewById(R.id.tv_paltes)).getText().toString());
        spot.findViewById(R.id.bt_renew).performClick();
        ParkingRenewalOrderActivity order = Jobs.next(list, ParkingRenewalOrderActivity.class);
        ListView rates = order.findViewById(R.id.pull_refresh_list);
        Jobs.waitFor(() -> rates.getAdapter().getCount() == 2);
        assertEquals("B1-018", ((TextView) order.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("¥300", amount(rates));
        rates.performItemClick(rates.getAdapter().getView(1, null, rates), 1, 1);
        assertEquals("¥850", amount(rates));
        order.findViewById(R.id.bt_pay).performClick();
        ParkingRenewalOrderPayActivity pay = Jobs.next(order, ParkingRenewalOrderPayActivity.class);
        assertTrue(String.valueOf(pay.getIntent().getExtras().get("currentPrice")).startsWith("850"));
        pay.findViewById(R.id.rl_alipay).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        LongRentPayResultActivity result = Jobs.next(pay, LongRentPayResultActivity.class);
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.btn_finish)).getText().toString());
        SignedIn.byText(list.getWindow().getDecorView(), list.getString(R.string.renew_record)).performClick();
        RenewRecordActivity records = Jobs.next(list, RenewRecordActivity.class);
        ListView rl = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Jobs.waitFor(() -> rl.getAdapter() != null && rl.getAdapter().getCount() > rl.getHeaderViewsCount() + rl.getFooterViewsCount());
        View row = rl.getAdapter().getView(rl.getHeaderViewsCount(), null, rl);
        assertEquals("示例中心停车场 B1层月租区-B1-018", ((TextView) row.findViewById(R.id.tv_park_location)).getText().toString());
        assertEquals(records.getString(R.string.pay_faild), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aUserWithoutCarsSeesTheEmptyView() throws Exception {
        SignedIn.user("13800000132");
        ParkingRenewalActivity list = open();
        View empty = list.findViewById(R.id.ll_empty);
        ExpandableListView view = list.findViewById(R.id.expandableListView);
        Jobs.waitFor(() -> view.getEmptyView() == empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
