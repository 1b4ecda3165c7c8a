/*
 * Checks the wallet's pay-way settings against the local backend: the two auto-pay ways and their
 * 未开通 status, and the Alipay signing step. That step is started both from the Alipay payment page
 * and from the auto-pay prompt, and each must launch a page whose url carries sign=alipay.
 * server() starts the backend and signs in one user, and stop() shuts the backend down.
 */
package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PayWayJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        Jobs.signIn("13800000023");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /**
     * Reads only rows already attached to the RecyclerView, so callers wait for the child count
     * first.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void payWaysListedAndAlipaySignOpensItsPage() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        DefaultOptionItemView pay = wallet.findViewById(R.id.view_default_pay);
        Jobs.tapRow(pay, "默认支付方式");
        PayWayActivity ways = Jobs.next(wallet, PayWayActivity.class);
        RecyclerView list = ways.findViewById(R.id.payway_recycler_view);
        Jobs.waitFor(() -> list.getChildCount() == 2);
        assertEquals("支付宝免密支付", row(list, 0, R.id.tv_pay_name));
        assertEquals("微信免密支付", row(list, 1, R.id.tv_pay_name));
        assertEquals("未开通", row(list, 0, R.id.tv_pay_status));
        assertEquals("未开通", row(list, 1, R.id.tv_pay_status));

        // The rl_pay area of row 0 (Alipay) opens the PaymentActivity for that way.
        list.getChildAt(0).findViewById(R.id.rl_pay).performClick();
        PaymentActivity alipay = Jobs.next(ways, PaymentActivity.class);
        assertEquals("设置为优先免密支付方式", ((TextView) alipay.findViewById(R.id.tv_set)).getText().toString());
        alipay.findViewById(R.id.iv_switch).performClick();
        Intent[] web = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // array instead of fetching it again after the wait.
        Jobs.waitFor(() -> (web[0] = shadowOf(alipay).getNextStartedActivity()) != null);
        assertTrue(web[0].getStringExtra("url"), web[0].getStringExtra("url").contains("sign=alipay"));
    }

    /** The auto-pay prompt opens Alipay's signing page; back without signing, it says 开通失败 and stays. */
    @Test
    public void autoPayPromptStaysOpenWhenAlipayIsNotSigned() {
        org.robolectric.android.controller.ActivityController<AutoPayPromptActivity> c = Robolectric.buildActivity(AutoPayPromptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoPayPromptActivity.class)).setup();
        AutoPayPromptActivity prompt = c.get();
        Jobs.tapRow(prompt.findViewById(R.id.ll_alipay), "支付宝免密");
        Intent[] web = new Intent[1];
        Jobs.waitFor(() -> (web[0] = shadowOf(prompt).getNextStartedActivity()) != null);
        assertTrue(web[0].getStringExtra("url"), web[0].getStringExtra("url").contains("sign=alipay"));
        // Pausing and resuming stands for coming back from the signing page. On resume, with
        // nothing signed, the prompt shows the auto_pay_bind_failed toast and keeps ll_alipay
        // shown.
        c.pause().resume(); // back from the page, nothing signed
        Jobs.waitFor(() -> !Jobs.toast().isEmpty());
        assertEquals(prompt.getString(R.string.auto_pay_bind_failed), Jobs.toast());
        assertTrue(prompt.findViewById(R.id.ll_alipay).isShown());
    }
}
