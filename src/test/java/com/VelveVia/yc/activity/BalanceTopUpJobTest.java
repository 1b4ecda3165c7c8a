/*
 * Checks balance top-ups against the test backend. A freshly signed-in user redeems two codes, and
 * the balance screen reached from the wallet must show 60.00. An empty amount is rejected with an
 * error toast. Two top-ups, one through each pay button, end in the pay-failure toast. The balance
 * detail then lists both as unpaid above the two code entries, newest first.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.MyWalletActivity;
import com.VelveVia.yc.activity.pay.PayUser;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BalanceTopUpJobTest {

    @Before
    public void server() throws Exception {
        // Starts the backend and signs out, then signs in. The two redemptions that follow are
        // what the detail later lists as 50.00 and 10.00, giving 50 + 10 = 60.00.
        Jobs.server();
        Jobs.signIn("13800000022");
        PayUser.post(UrlConfig.cdKeyConvertUrl, "cdkey", "TESTKEY50");
        PayUser.post(UrlConfig.cdKeyConvertUrl, "cdkey", "TESTKEY10");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /**
     * Taps the button row that shows the word, then fills the latest alert dialog's amount field
     * and confirms. The dialog must already be showing when the tap returns.
     */
    private static void topUp(BalanceAndPrepaidActivity a, int button, String word, String amount) {
        Jobs.tapRow(a.findViewById(button), word);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.dialog_edt)).setText(amount);
        d.findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void topUpsStayUnpaidAndHistoryListsThem() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        DefaultOptionItemView row = wallet.findViewById(R.id.view_balance);
        Jobs.waitFor(row::isEnabled);
        Jobs.tapRow(row, "余额");
        BalanceAndPrepaidActivity a = Jobs.next(wallet, BalanceAndPrepaidActivity.class);
        TextView yue = a.findViewById(R.id.balance_tv_yue);
        Jobs.waitFor(() -> yue.getText().toString().equals("60.00"));

        // An empty amount must give the dialog's error message, not a payment attempt.
        topUp(a, R.id.balance_btn_alipy, "支付宝充值", "");
        Jobs.waitFor(() -> Jobs.toast().equals(a.getString(R.string.balance_prepaid_dialog_error_msg)));
        topUp(a, R.id.balance_btn_alipy, "支付宝充值", "20");
        Jobs.waitFor(() -> Jobs.toast().equals(a.getString(R.string.pay_fail_text)));
        // Clears the toast history, so the next wait cannot match the earlier pay-failure toast
        // with the same text.
        ShadowToast.reset();
        topUp(a, R.id.balance_btn_wechat, "微信充值", "30");
        Jobs.waitFor(() -> Jobs.toast().equals(a.getString(R.string.pay_fail_text)));

        a.findViewById(R.id.balance_tv_detail).performClick();
        BalanceDetailActivity detail = Jobs.next(a, BalanceDetailActivity.class);
        ListView list = detail.findViewById(R.id.list);
        Jobs.waitFor(() -> list.getAdapter() != null);
        ListAdapter ad = list.getAdapter();
        StringBuilder rows = new StringBuilder();
        // Starts at 1, skipping position 0, which the count of 5 includes; this reads four rows.
        for (int i = 1; i < ad.getCount(); i++) {
            View v = ad.getView(i, null, list);
            rows.append(((TextView) v.findViewById(R.id.tv_balance_type)).getText()).append(' ')
                    .append(((TextView) v.findViewById(R.id.tv_trade_money)).getText()).append(';');
        }
        assertEquals(5, ad.getCount());
        // Newest first: the 30 and 20 top-ups, made last, come before the codes, which appear in
        // reverse redemption order.
        assertEquals("充值（待支付） 30.00元;充值（待支付） 20.00元;兑换码 10.00元;兑换码 50.00元;", rows.toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_trade_empty).getVisibility());
    }
}
