package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.PaymentDialogFragment;
import com.alipay.sdk.app.PayTask;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Jobs 12 and 13: pay today's stay from the home card: pay ways, the stand-in Alipay cancels, retry, the result page. */
@RunWith(RobolectricTestRunner.class)
public class PayParkingFeeJobTest {

    private final Map<String, String> cancelled = PayTask.answer;

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
        SignedIn.user("13800000012", "京A12345");
        PayUser.post(UrlConfig.cdKeyConvertUrl, "cdkey", "TESTKEY50");
    }

    @After
    public void stop() {
        PayTask.answer = cancelled;
        UserManager.logout();
        Backend.stop();
    }

    @Test
    public void alipayCancelledOffersRetryAndAPaidAnswerOpensTheResult() {
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> cards.findViewById(R.id.ll_payment_method) != null);
        cards.findViewById(R.id.ll_payment_method).performClick();
        PaymentDialogFragment[] d = new PaymentDialogFragment[1];
        Jobs.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                d[0] = f instanceof PaymentDialogFragment ? (PaymentDialogFragment) f : d[0];
            }
            return d[0] != null && d[0].getView() != null;
        });
        RecyclerView trd = d[0].getView().findViewById(R.id.rv_other_pay);
        Jobs.waitFor(() -> trd.getChildCount() == 2);
        assertEquals(1, ((RecyclerView) d[0].getView().findViewById(R.id.rv_etcp_pay)).getChildCount());
        d[0].getView().findViewById(R.id.tv_ok).performClick();

        cards.findViewById(R.id.ll_pay_order).performClick();
        DefaultDialogFragment retry = dialog(main);
        assertEquals("支付失败，是否继续？", ((TextView) retry.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());

        Map<String, String> paid = new HashMap<>(cancelled);
        paid.put("resultStatus", "9000");
        PayTask.answer = paid;
        retry.getView().findViewById(R.id.tv_dialog_btn_left).performClick();
        Jobs.next(main, PayMachineFinishedActivity.class);
        assertEquals("50.00元", wallet());
    }

    private static DefaultDialogFragment dialog(MainActivity main) {
        DefaultDialogFragment[] d = new DefaultDialogFragment[1];
        Jobs.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                d[0] = f instanceof DefaultDialogFragment ? (DefaultDialogFragment) f : d[0];
            }
            return d[0] != null && d[0].getView() != null;
        });
        return d[0];
    }

    static String wallet() {
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        TextView balance = ((DefaultOptionItemView) w.findViewById(R.id.view_balance)).getTvContent();
        Jobs.waitFor(() -> balance.getText().toString().endsWith("元"));
        return balance.getText().toString();
    }
}
