package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
public class InvoicesJobTest {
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
    public void appliesForTheChosenInvoicesAndChecksTheAddress() throws Exception {
        MineJobs.signIn("13800000041");
        InvoiceActivity invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        ListView list = invoices.invoice_open_view_list;
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        invoices.invoice_open_apply.performClick();
        assertEquals("请选择可开发票", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            row.findViewById(R.id.adapter_invoices_open_check_layout).performClick();
        }
        invoices.invoice_open_apply.performClick();
        InvoiceAddresseeActivity addressee = Jobs.next(invoices, InvoiceAddresseeActivity.class);
        assertEquals("17.5", text(addressee, R.id.invoice_addressee_lump_sum));
        Jobs.waitFor(() -> "13800000041".equals(text(addressee, R.id.invoice_addressee_phone)));

        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) addressee.findViewById(R.id.invoice_addressee_enter_consignee)).setText("张三");
        ((EditText) addressee.findViewById(R.id.invoice_addressee_phone)).setText("1380000");
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) addressee.findViewById(R.id.invoice_addressee_phone)).setText("13800000041");
        addressee.findViewById(R.id.invoice_addressee_determine).performClick();
        assertEquals("请输入邮寄地址", ShadowToast.getTextOfLatestToast());
    }
}
