/*
 * Tests the parking-ticket and red-packet screens. Unlike the other tests, it starts the server
 * with Jobs.server() in @Before. In @After it clears the yc.backend.data property and stops
 * Backend. That matters because the second test points the backend at a changed copy of its data.
 */
package com.VelveVia.yc.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
        Jobs.server();
    }

    @After
    public void tearDown() {
        // Cleared before the stop so that a later server start does not read the temp copy set by
        // the red-packet test.
        System.clearProperty("yc.backend.data");
        Backend.stop();
    }

    @Test
    public void listsTheTicketsAndRedeemsACode() throws Exception {
        MineJobs.signIn("13800000043");
        ParkingTicketActivity tickets = MineJobs.open(R.id.mine_parking_ticket, ParkingTicketActivity.class);
        ListView list = tickets.findViewById(R.id.parking_ticket_list);
        Jobs.waitFor(() -> "没有停车券记录".equals(ShadowToast.getTextOfLatestToast())); // none redeemed yet
        // With the box empty the toast is checked at once, with no wait, so this refusal happens
        // before any server call.
        tickets.findViewById(R.id.parking_ticket_get).performClick();
        assertEquals("请输入停车码", ShadowToast.getTextOfLatestToast());
        EditText code = tickets.findViewById(R.id.parking_ticket_edittext);
        // An unknown code is refused by the server, so this toast arrives later and needs a wait.
        code.setText("NOPE");
        tickets.findViewById(R.id.parking_ticket_get).performClick();
        Jobs.waitFor(() -> "无效的停车码".equals(ShadowToast.getTextOfLatestToast()));
        // G1001 is accepted; after the success toast the list reloads with the one ticket.
        code.setText("G1001");
        tickets.findViewById(R.id.parking_ticket_get).performClick();
        Jobs.waitFor(() -> "成功获取停车券".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("停车红包", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.adapter_parking_ticket_title)).getText().toString());
        tickets.findViewById(R.id.parking_ticket_get).performClick(); // a code redeemed once is refused
        Jobs.waitFor(() -> "无效的停车码".equals(ShadowToast.getTextOfLatestToast()));
        // The refused repeat leaves the list at a single entry.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void listsTheRedPacketsAndSaysWhenThereAreNone() throws Exception {
        String id = MineJobs.signIn("13800000143");
        // Both codes are redeemed straight through the server's GetCoupon call, not through a
        // screen.
        for (String code : new String[]{"G1001", "G1002"}) {
            MineJobs.call("http://x/app/CommonInterface.ashx", "connector=GetCoupon&userid=" + id + "&code=" + code);
        }
        // Built directly rather than from the hub; the 2.00 total and the first entry's 2.00 come
        // from the server data for these codes.
        RedWalletActivity red = Robolectric.buildActivity(RedWalletActivity.class).setup().get();
        ListView list = red.findViewById(R.id.red_walled_time_and_money_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("2.00", MineJobs.text(red, R.id.red_wallet_money_text));
        View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
        assertEquals("2.00", MineJobs.text(first, R.id.adapter_red_wallet_fee));
        assertEquals("活动赠送", MineJobs.text(first, R.id.adapter_red_wallet_info));
        assertEquals("停车码兑换", MineJobs.text(second, R.id.adapter_red_wallet_info));

        // A copy of the backend's legacy.json with its tickets array emptied goes into a temp
        // directory. The yc.backend.data property then points the backend there, so the next
        // screen gets no red packets.
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("legacy");
        String legacy = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/data/legacy.json")), "UTF-8");
        // The pattern's .* does not cross line breaks, so the tickets array must sit on one line
        // of legacy.json for the replacement to match.
        java.nio.file.Files.write(data.resolve("legacy.json"), legacy.replaceFirst("\"tickets\": \\[.*\\],", "\"tickets\": [],").getBytes("UTF-8"));
        System.setProperty("yc.backend.data", data.toString());
        // A fresh screen reads the emptied data, says so with a toast, and its list stays at zero.
        RedWalletActivity none = Robolectric.buildActivity(RedWalletActivity.class).setup().get();
        Jobs.waitFor(() -> "没有红包记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) none.findViewById(R.id.red_walled_time_and_money_list)).getAdapter().getCount());
    }
}
