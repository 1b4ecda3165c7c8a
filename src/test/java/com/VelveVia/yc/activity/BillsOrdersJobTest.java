package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingRecordEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BillsOrdersJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
        SignedIn.user("13800000034", "京A12345", "沪B67890");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    private static OrderDetialActivity open(String synId) {
        ParkingRecordEntity.ParkRecordInfo info = new ParkingRecordEntity.ParkRecordInfo();
        info.setId(synId);
        info.setParkType("1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetialActivity.class).putExtra("ParkRecordInfo", info);
        return Robolectric.buildActivity(OrderDetialActivity.class, i).setup().get();
    }

    @Test
    public void anOrdersDetailIsShownAndLeadsToTheInvoice() {
        OrderDetialActivity first = open("S20261217001");
        TextView name = first.findViewById(R.id.tv_parkingName);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例中心停车场", name.getText().toString());
        String total = ((TextView) first.findViewById(R.id.tv_totalCost)).getText().toString();
        assertTrue(total, total.contains("15"));
        OrderDetialActivity second = open("S20261217002");
        TextView name2 = second.findViewById(R.id.tv_parkingName);
        Jobs.waitFor(() -> name2.getText().length() > 0);
        assertEquals("示例广场地下停车场", name2.getText().toString());
        SignedIn.byText(first.getWindow().getDecorView(), first.getString(R.string.invoice)).performClick();
        Jobs.next(first, InvoiceActivity.class);
    }
}
