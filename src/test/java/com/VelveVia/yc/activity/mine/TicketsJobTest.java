package com.VelveVia.yc.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class TicketsJobTest {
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
    public void listsTheTicketsAndRedeemsACode() throws Exception {
        MineJobs.signIn("13800000043");
        ParkingTicketActivity tickets = Robolectric.buildActivity(ParkingTicketActivity.class).setup().get();
        ListView list = tickets.findViewById(R.id.parking_ticket_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() >= 2);
        assertEquals("停车红包", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.adapter_parking_ticket_title)).getText().toString());
        tickets.findViewById(R.id.parking_ticket_get).performClick();
        assertEquals("请输入停车码", ShadowToast.getTextOfLatestToast());
        EditText code = tickets.findViewById(R.id.parking_ticket_edittext);
        code.setText("NOPE");
        tickets.findViewById(R.id.parking_ticket_get).performClick();
        Jobs.waitFor(() -> "无效的停车码".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("G1001");
        tickets.findViewById(R.id.parking_ticket_get).performClick();
        Jobs.waitFor(() -> "成功获取停车券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
