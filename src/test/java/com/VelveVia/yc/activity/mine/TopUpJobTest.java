/*
 * Tests the balance top-up screen reached from the hub. The first test checks the two offers in
 * its grid. The second chooses the second offer and confirms it in a dialog. It switches the pay
 * way to 银联支付 through SelectPaymentActivity, then hands back the UnionPay screen's result. The
 * top-up screen answers that result with a toast and finishes.
 */
package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopUpJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void showsTheTopUpOffers() throws Exception {
        MineJobs.signIn("13800000039");
        BalanceRechargeActivity topUp = MineJobs.open(R.id.mine_goto_balance_recharge, BalanceRechargeActivity.class);
        GridView grid = topUp.findViewById(R.id.balance_recharge_grid);
        // getAdapter is taken as already set, so the wait only holds until the server's two offers
        // are in.
        Jobs.waitFor(() -> grid.getAdapter().getCount() == 2);
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("100元", text(second, R.id.adapter_balance_recharge_money));
        assertEquals("返5元", text(second, R.id.adapter_balance_recharge_returnmoney));
        assertEquals("50元", text(grid.getAdapter().getView(0, null, grid), R.id.adapter_balance_recharge_money));
    }

    @Test
    public void confirmsTheChosenOfferInTheDialogAndPaysTheChosenWay() throws Exception {
        MineJobs.signIn("13800000139");
        BalanceRechargeActivity topUp = MineJobs.open(R.id.mine_goto_balance_recharge, BalanceRechargeActivity.class);
        GridView grid = topUp.findViewById(R.id.balance_recharge_grid);
        Jobs.waitFor(() -> grid.getAdapter().getCount() == 2);
        // No row view is passed; the pick is by position 1, which the dialog then shows as 100.
        grid.performItemClick(null, 1, 1);
        topUp.findViewById(R.id.balance_recharge_now_charge).performClick();
        // The confirm dialog is the DialogFragment tagged dzy, and it opens with 支付宝支付 as its pay
        // way.
        View dialog = MineJobs.dialog(topUp, "dzy");
        assertEquals("100", text(dialog, R.id.dialog_balance_maoney));
        assertEquals("支付宝支付", text(dialog, R.id.dialog_balance_pay_name));
        Jobs.touch(dialog, "支付宝支付"); // the pay-way row
        assertEquals(View.GONE, MineJobs.payWay(topUp, R.id.cup_payment).findViewById(R.id.balance_payment).getVisibility()); // no balance way for a top-up
        // payWay handed the choice back through receiveResult, and the dialog's label follows it.
        assertEquals("银联支付", text(dialog, R.id.dialog_balance_pay_name));

        MineJobs.click(dialog, "确认");
        // The one-slot array lets the lambda keep the intent it polls for, until confirming has
        // started it.
        Intent[] unionPay = new Intent[1];
        Jobs.waitFor(() -> (unionPay[0] = shadowOf(topUp).getNextStartedActivity()) != null);
        assertEquals(com.unionpay.uppay.PayActivity.class.getName(), unionPay[0].getComponent().getClassName());
        // answer builds and runs that PayActivity and returns its result code and intent to the
        // top-up screen.
        MineJobs.answer(topUp, unionPay[0]);
        assertEquals("用户取消了充值", ShadowToast.getTextOfLatestToast());
        assertTrue(topUp.isFinishing());
    }
}
