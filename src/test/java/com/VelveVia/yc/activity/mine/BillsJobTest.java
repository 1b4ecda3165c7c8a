/*
 * Checks the bill list under Mine and paying an unpaid bill from the balance, against a backend
 * kept up by the server rule. The first test pays one plate's stay through a direct backend call,
 * then expects the unpaid bill listed first and its price, type and order number passed to the
 * details screen. The second opens the details, picks balance in the payment dialog, meets a
 * refusal with no funds, then redeems a code, pays again, and checks the balance and the list.
 */
package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillsJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void listsBillsAndOpensAnUnpaidOne() throws Exception {
        // Two plates: 粤C24680 for the bill left unpaid, 京A12345 for the stay paid below.
        String id = MineJobs.signIn("13800000040", "粤C24680", "京A12345");
        MineJobs.redeem(id, "TESTKEY50");
        // today's stay of 京A12345 paid from the balance, as the older pay screen pays it; 粤C24680 left a bill unpaid
        MineJobs.call("http://x/app/CommonInterface.ashx", "connector=CarOwnerPayMent&userid=" + id + "&state=1&type=2&fee=15.00&code=S20261217001");
        MyBillActivity bills = MineJobs.open(R.id.mine_goto_my_bill, MyBillActivity.class);
        ListView list = bills.findViewById(R.id.my_bill_list);
        // Exactly two rows: the unpaid bill and the one just paid.
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        View unpaid = list.getAdapter().getView(0, null, list), paid = list.getAdapter().getView(1, null, list);
        assertEquals("粤C24680", text(unpaid, R.id.adapter_my_bill_plate_code));
        assertEquals("未支付", text(unpaid, R.id.adapter_my_bill_pay_status));
        assertEquals("京A12345", text(paid, R.id.adapter_my_bill_plate_code));
        assertEquals("已支付", text(paid, R.id.adapter_my_bill_pay_status));

        // The list's click starts the details screen, so the intent is read back from the shadow
        // rather than built by the test.
        Jobs.touch(list, "粤C24680"); // the unpaid bill's row
        Intent details = shadowOf(bills).getNextStartedActivity();
        assertEquals(BillingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12.00", details.getStringExtra("pay"));
        assertEquals("1", details.getStringExtra("type"));
        // Price, type and order number travel as string extras, so they are compared as strings.
        assertEquals("B20261201001", details.getStringExtra("Orderno"));
    }

    @Test
    public void paysAnUnpaidBillFromTheBalanceChosenInItsDialog() throws Exception {
        String id = MineJobs.signIn("13800000140", "粤C24680");
        MyBillActivity bills = MineJobs.open(R.id.mine_goto_my_bill, MyBillActivity.class);
        ListView list = bills.findViewById(R.id.my_bill_list);
        Jobs.waitFor(() -> list.getAdapter().getCount() == 1);
        Jobs.touch(list, "粤C24680");
        Intent open = shadowOf(bills).getNextStartedActivity();
        // Built from the captured intent so the screen gets the same extras the list sent.
        BillingDetailsActivity bill = Robolectric.buildActivity(BillingDetailsActivity.class, open).setup().get();
        assertEquals("未支付", text(bill, R.id.binlling_details_parking_type));
        bill.findViewById(R.id.binlling_details_goto_payment).performClick();
        View dialog = MineJobs.dialog(bill, "dzy");
        assertEquals("12.00", text(dialog, R.id.dialog_billing_details_maoney));
        Jobs.touch(dialog, "支付宝支付"); // the pay-way row
        // The pay-way row reads 支付宝支付 until balance is chosen here, and the dialog's label must
        // follow the choice.
        MineJobs.payWay(bill, R.id.balance_payment);
        assertEquals("余额支付", text(dialog, R.id.dialog_billing_details_pay_name));

        MineJobs.click(dialog, "确认");
        Jobs.waitFor(() -> "访问服务器错误".equals(ShadowToast.getTextOfLatestToast())); // a short balance, in the only failure the screen reads
        // The failure path must also dismiss the loading dialog.
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());

        MineJobs.redeem(id, "TESTKEY50");
        bill.findViewById(R.id.binlling_details_goto_payment).performClick();
        // Balance is not picked again: the pay way chosen in the first attempt is expected to
        // persist.
        MineJobs.click(MineJobs.dialog(bill, "dzy"), "确认");
        Jobs.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // 38.00 is the redeemed credit less the 12.00 bill, which means the redemption gives 50.00
        // and the refused first attempt took nothing.
        assertEquals("38.00", MineJobs.call("http://x/app/CommonInterface.ashx", "connector=CarOwnerAccount&userid=" + id).get("money").getAsString());
        MyBillActivity after = MineJobs.open(R.id.mine_goto_my_bill, MyBillActivity.class);
        ListView paid = after.findViewById(R.id.my_bill_list);
        Jobs.waitFor(() -> paid.getAdapter().getCount() == 1);
        // The same bill now shows as paid.
        assertEquals("已支付", text(paid.getAdapter().getView(0, null, paid), R.id.adapter_my_bill_pay_status));
    }
}
