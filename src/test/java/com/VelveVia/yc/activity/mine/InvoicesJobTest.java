/*
 * Walks the invoice flow under Mine: ticking invoices in the list, filling the addressee form, and
 * paying postage from the balance in a payment dialog, against a backend kept up by the server
 * rule. The first test checks the empty-selection refusal, the summed amount, the form's checks in
 * turn, and a refusal once the allowance is lowered through a copied data directory. The second
 * switches to EMS postage, pays from the balance after a first refusal, and checks that a reopened
 * form remembers the last recipient and that the payment dialog survives recreation.
 */
package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import android.view.View;
import android.widget.EditText;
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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class InvoicesJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void appliesForTheChosenInvoicesAndChecksTheAddress() throws Exception {
        MineJobs.signIn("13800000041");
        InvoiceActivity invoices = MineJobs.open(R.id.mine_goto_invoice, InvoiceActivity.class);
        ListView list = invoices.invoice_open_view_list;
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        invoices.invoice_open_apply.performClick();
        // Applying with nothing ticked is refused at once.
        assertEquals("请选择可开发票", ShadowToast.getTextOfLatestToast());
        tick(list, 0);
        tick(list, 1);
        invoices.invoice_open_apply.performClick();
        InvoiceAddresseeActivity addressee = Jobs.next(invoices, InvoiceAddresseeActivity.class);
        // The sum of both ticked invoices, shown without a trailing zero.
        assertEquals("17.5", text(addressee, R.id.invoice_addressee_lump_sum));
        // The phone field is filled asynchronously with the signed-in number.
        Jobs.waitFor(() -> "13800000041".equals(text(addressee, R.id.invoice_addressee_phone)));

        // Each click meets the next check in turn: recipient empty, then the seven-digit phone,
        // then the missing address.
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) addressee.findViewById(R.id.invoice_addressee_enter_consignee)).setText("张三");
        ((EditText) addressee.findViewById(R.id.invoice_addressee_phone)).setText("1380000");
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) addressee.findViewById(R.id.invoice_addressee_phone)).setText("13800000041");
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        assertEquals("请输入邮寄地址", ShadowToast.getTextOfLatestToast());

        // An allowance of 10.00 (the sample data with it lowered): the 17.5 asked for is refused in the shape the screen reads.
        Path data = Files.createTempDirectory("allowance");
        // Copies each top-level file of the sample data into a new temporary directory so the
        // shared data on disk stays unchanged; the relative path resolves against the working
        // directory, and listFiles returns null if it is absent, which throws here.
        for (File f : new File("stubs/backend/data").listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        String config = new String(Files.readAllBytes(data.resolve("config.json")), "UTF-8");
        // The pattern needs exactly one space after the colon and a value of digits and dots, e.g.
        // "invoiceAllowance": "20.00" becomes "invoiceAllowance": "10.00"; any other spacing
        // leaves the file as it was.
        Files.write(data.resolve("config.json"), config.replaceFirst("\"invoiceAllowance\": \"[0-9.]+\"", "\"invoiceAllowance\": \"10.00\"").getBytes("UTF-8"));
        System.setProperty("yc.backend.data", data.toString());
        try {
            ((EditText) addressee.findViewById(R.id.invoice_addressee_mailing_address)).setText("示例路3号");
            addressee.findViewById(R.id.invoice_addressee_determine).performClick();
            MineJobs.click(MineJobs.dialog(addressee, "dzy"), "确认");
            Jobs.waitFor(() -> "访问服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            // The error path must close the loading dialog too.
            assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Cleared even when an assertion fails, so later tests in the same JVM see no leftover
            // property.
            System.clearProperty("yc.backend.data");
        }
    }

    /** Ticks the row's box as a user does: the row scrolled into the list, a tap on its box (on screen, with a size), taken by its container. */
    private static void tick(ListView list, int position) {
        // Scrolls the row to the top so it becomes child 0, the only child index read below.
        list.setSelection(position);
        Jobs.waitFor(() -> list.getFirstVisiblePosition() == position);
        View box = list.getChildAt(0).findViewById(R.id.adapter_invoices_open_check);
        assertFalse(box.isClickable()); // the tap goes to the row's check layout
        // A touch rather than performClick, so the event can reach the parent layout that owns the
        // tick.
        Jobs.touch(box);
    }

    @Test
    public void paysTheChosenPostageFromTheBalanceInTheDialog() throws Exception {
        String id = MineJobs.signIn("13800000141");
        InvoiceActivity invoices = MineJobs.open(R.id.mine_goto_invoice, InvoiceActivity.class);
        ListView list = invoices.invoice_open_view_list;
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        tick(list, 1);
        invoices.invoice_open_apply.performClick();
        InvoiceAddresseeActivity addressee = Jobs.next(invoices, InvoiceAddresseeActivity.class);
        // Postage starts at 2.00 and is filled asynchronously; the EMS option then raises it to
        // 15.00, the amount the dialog must show.
        Jobs.waitFor(() -> "2.00".equals(text(addressee, R.id.invoice_addressee_mailing_amount)));
        addressee.findViewById(R.id.invoice_addressee_ems_layout).performClick();
        assertEquals("15.00", text(addressee, R.id.invoice_addressee_mailing_amount));
        ((EditText) addressee.findViewById(R.id.invoice_addressee_enter_consignee)).setText("张三");
        ((EditText) addressee.findViewById(R.id.invoice_addressee_mailing_address)).setText("示例路3号");
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        View dialog = MineJobs.dialog(addressee, "dzy");
        assertEquals("15.00", text(dialog, R.id.dialog_invoice_maoney));
        Jobs.touch(dialog, "支付宝支付"); // the pay-way row
        MineJobs.payWay(addressee, R.id.balance_payment);
        assertEquals("余额支付", text(dialog, R.id.dialog_invoice_pay_name));
        MineJobs.click(dialog, "确认");
        // Here the refusal is the screen's own short-balance message, unlike the server-error
        // toast on the bill screen.
        Jobs.waitFor(() -> "余额不足本次支付".equals(ShadowToast.getTextOfLatestToast()));

        MineJobs.redeem(id, "TESTKEY50");
        // The pay way chosen before is expected to stay on balance.
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        MineJobs.click(MineJobs.dialog(addressee, "dzy"), "确认");
        Jobs.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // 35.00 is the redeemed 50.00 less the 15.00 postage.
        assertEquals("35.00", MineJobs.call("http://x/app/CommonInterface.ashx", "connector=CarOwnerAccount&userid=" + id).get("money").getAsString());
        // A new form built from the same intent must refill the last recipient and address on its
        // own.
        InvoiceAddresseeActivity second = Robolectric.buildActivity(InvoiceAddresseeActivity.class, addressee.getIntent()).setup().get();
        Jobs.waitFor(() -> "张三".equals(text(second, R.id.invoice_addressee_enter_consignee))); // the last recipient and address
        assertEquals("示例路3号", text(second, R.id.invoice_addressee_mailing_address));
        second.findViewById(R.id.invoice_addressee_determine).performClick();
        // The dialog is opened before recreation, so finding it again afterwards shows it was
        // restored rather than reopened.
        MineJobs.dialog(second, "dzy");
        MineJobs.click(MineJobs.dialog(Jobs.recreate(second), "dzy"), "取消"); // a rotation keeps the payment dialog
    }
}
