/*
 * Checks the wallet screen of a freshly signed-in user: a balance of 0.00元, no coupons and no
 * default payment, followed by the redeem box. An empty code and an unknown code are each refused
 * with a toast. TESTKEY50 opens a confirm dialog, and once that is confirmed the balance reads
 * 50.00元.
 */
package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.VelveVia.yc.dialog.DefaultDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyWalletJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        Jobs.signIn("13800000021");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /**
     * Reads the right-hand text of a DefaultOptionItemView row by id; waitFor calls it repeatedly
     * until the value has loaded.
     */
    static String content(MyWalletActivity a, int id) {
        return ((DefaultOptionItemView) a.findViewById(id)).getTvContent().getText().toString();
    }

    @Test
    public void redeemCodeRaisesTheBalance() {
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        Jobs.waitFor(() -> content(a, R.id.view_balance).equals("0.00元"));
        assertEquals("无优惠券", content(a, R.id.view_park_coupon));
        assertEquals("立即开通", content(a, R.id.view_default_pay));
        EditText code = a.findViewById(R.id.et_wallet_coupon);
        // The redeem field is tapped first, before the empty submit and before any code is typed.
        Jobs.tapShown(code);
        Jobs.tap(a.getWindow().getDecorView(), "兑换");
        Jobs.waitFor(() -> Jobs.toast().equals("请输入兑换码"));
        code.setText("NOSUCHKEY");
        Jobs.tap(a.getWindow().getDecorView(), "兑换");
        Jobs.waitFor(() -> Jobs.toast().equals("兑换码无效或已使用"));
        code.setText("TESTKEY50");
        Jobs.tap(a.getWindow().getDecorView(), "兑换");
        DefaultDialogFragment[] d = new DefaultDialogFragment[1];
        // Keeps the last DefaultDialogFragment in the manager, and ends the wait only once its
        // view exists, so its button can be clicked.
        Jobs.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof DefaultDialogFragment) {
                    d[0] = (DefaultDialogFragment) f;
                }
            }
            return d[0] != null && d[0].getView() != null;
        });
        // The code field is emptied once the code has been accepted.
        assertEquals("", code.getText().toString());
        // Confirming the dialog raises the balance by the 50.00 of TESTKEY50.
        d[0].getView().findViewById(R.id.tv_dialog_btn_right).performClick();
        Jobs.waitFor(() -> content(a, R.id.view_balance).equals("50.00元"));
    }
}
