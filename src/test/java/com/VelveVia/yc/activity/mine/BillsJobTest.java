package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BillsJobTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void listsBillsAndOpensAnUnpaidOne() throws Exception {
        MineJobs.signIn("13800000040");
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        ListView list = bills.findViewById(R.id.my_bill_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        View unpaid = list.getAdapter().getView(0, null, list), paid = list.getAdapter().getView(1, null, list);
        assertEquals("粤C24680", text(unpaid, R.id.adapter_my_bill_plate_code));
        assertEquals("未支付", text(unpaid, R.id.adapter_my_bill_pay_status));
        assertEquals("京A12345", text(paid, R.id.adapter_my_bill_plate_code));
        assertEquals("已支付", text(paid, R.id.adapter_my_bill_pay_status));

        unpaid.findViewById(R.id.adapter_my_bill_layout).performClick();
        Intent details = shadowOf(bills).getNextStartedActivity();
        assertEquals(BillingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12.00", details.getStringExtra("pay"));
        assertEquals("1", details.getStringExtra("type"));
        assertEquals("B20261201001", details.getStringExtra("Orderno"));
    }
}
