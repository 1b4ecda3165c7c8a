package com.VelveVia.yc.activity.pay;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.mine.MineJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LegacyPayJobTest {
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
    public void listsTheCarsFeesAndOpensPaymentOnlyForAParkedOne() throws Exception {
        MineJobs.signIn("13800000038", "京A12345", "粤Z00000");
        PayActivity cars = Robolectric.buildActivity(PayActivity.class).setup().get();
        ListView list = cars.findViewById(R.id.recharg_listview);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 3); // two cars and the footer
        View parked = list.getAdapter().getView(0, null, list), away = list.getAdapter().getView(1, null, list);
        assertEquals("15.00", text(parked, R.id.adapter_recharge_rate));
        assertEquals("示例中心停车场", text(parked, R.id.adapter_recharge_parking_address));
        assertEquals("不在场内", text(away, R.id.adapter_recharge_parking_address));
        assertEquals(View.VISIBLE, cars.findViewById(R.id.recharge_now_binding_plate).getVisibility());
        list.performItemClick(away, 1, 1);
        assertEquals("车辆不在悟空停车车场范围", ShadowToast.getTextOfLatestToast());
        list.performItemClick(parked, 0, 0);
        Intent pay = shadowOf(cars).getNextStartedActivity();
        assertEquals(PayParkingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("京A12345", pay.getStringExtra("car"));
    }
}
