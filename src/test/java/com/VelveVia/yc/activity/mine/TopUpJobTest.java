package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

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
public class TopUpJobTest {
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
    public void showsTheTopUpOffers() throws Exception {
        MineJobs.signIn("13800000039");
        BalanceRechargeActivity topUp = Robolectric.buildActivity(BalanceRechargeActivity.class).setup().get();
        GridView grid = topUp.findViewById(R.id.balance_recharge_grid);
        Jobs.waitFor(() -> grid.getAdapter().getCount() == 2);
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("100元", text(second, R.id.adapter_balance_recharge_money));
        assertEquals("返5元", text(second, R.id.adapter_balance_recharge_returnmoney));
        assertEquals("50元", text(grid.getAdapter().getView(0, null, grid), R.id.adapter_balance_recharge_money));
    }
}
