package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.util.Navigator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        SignedIn.user("13800000033");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    private static InvoiceActivity open() {
        Intent i = Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://13"));
        InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class, i).setup().get();
        TextView total = form.findViewById(R.id.tv_invoice_total_money);
        // The total is filled only when the server's answer arrives, so returning sooner would let
        // callers read an empty total.
        Jobs.waitFor(() -> total.getText().length() > 0);
        return form;
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks the first city of the list (a hot city) the way the user does. */
    private static void pickCity(InvoiceActivity form) {
        Jobs.tapShown(form.findViewById(R.id.tv_select_city));
        // The picker's intent is taken from the for-result record and the picker is built by hand.
        // The same start also sits in the plain started-activity record, so it is drained here;
        // otherwise the null check in anIncompleteFormIsNotSent would find this leftover start.
        Intent sent = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        ProvinceCitySelectActivity cities = Robolectric.buildActivity(ProvinceCitySelectActivity.class, sent).setup().get();
        ListView list = cities.findViewById(R.id.listView);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        Jobs.waitFor(() -> list.getChildCount() > 0); // a frame lays the rows out
        View overlay = cities.findViewById(R.id.viewOverlay);
        int[] city = new int[2], pinned = new int[2];
        SignedIn.byText(list, "北京").getLocationInWindow(city);
        overlay.getLocationInWindow(pinned);
        // The row's top must sit at or below the overlay's bottom in window coordinates. For
        // example, an overlay at y=100 with a height of 40 needs 北京 at y>=140, or a touch there
        // would land on the overlay.
        assertTrue("the pinned letter hides 北京", city[1] >= pinned[1] + overlay.getHeight());
        Jobs.touch(list, "北京"); // the first hot city, touched where it is shown
        Jobs.waitFor(cities::isFinishing);
        // Hands the picker's result code and intent back to the form, using the original request
        // intent so the request code matches.
        shadowOf(form).receiveResult(sent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    private static InvoiceRecordsActivity apply(String money, String address) {
        InvoiceActivity form = open();
        fill(form, R.id.et_invoice_money, money);
        fill(form, R.id.et_recipients_name, "张三");
        pickCity(form);
        fill(form, R.id.et_detail_address, address);
        form.findViewById(R.id.btn_submit).performClick();
        return Jobs.next(form, InvoiceRecordsActivity.class);
    }

    @Test
    public void twoInvoicesAreAppliedForAndListed() {
        InvoiceActivity first = open();
        assertEquals("100.00", ((TextView) first.findViewById(R.id.tv_invoice_total_money)).getText().toString());
        apply("30", "朝阳路1号");
        InvoiceRecordsActivity records = apply("60", "朝阳路2号");
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.invoice_records_list)).getRefreshableView();
        // The adapter count includes the pull-to-refresh list's header rows, so two records need a
        // count of at least 2 plus the headers.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2 + list.getHeaderViewsCount());
        assertFalse("暂无开票记录 shows only with no records", records.findViewById(R.id.invoice_records_empty_list_view).isShown());
        // Records are listed newest first, with the 60 record above the 30 one.
        assertTrue(money(list, 0), money(list, 0).contains("60"));
        assertTrue(money(list, 1), money(list, 1).contains("30"));
        // Positions passed to the list count its headers, so 1 plus the headers is the second
        // record, the 30 one sent to 朝阳路1号.
        list.performItemClick(null, 1 + list.getHeaderViewsCount(), 0);
        InvoiceRecordsDetailActivity detail = Jobs.next(records, InvoiceRecordsDetailActivity.class);
        TextView address = detail.findViewById(R.id.tv_recipients_address);
        Jobs.waitFor(() -> address.getText().length() > 0);
        assertTrue(address.getText().toString(), address.getText().toString().contains("朝阳路1号"));
        // A fresh form must show 10.00 available, which is 100.00 less the 30 and 60 applied.
        assertEquals("10.00", ((TextView) open().findViewById(R.id.tv_invoice_total_money)).getText().toString());
    }

    /**
     * i is a record index, and the headers are skipped before the adapter is asked for the row
     * view.
     */
    private static String money(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_invoice_money)).getText().toString();
    }

    @Test
    public void anIncompleteFormIsNotSent() {
        InvoiceActivity form = open();
        fill(form, R.id.et_invoice_money, "500");
        // 500 exceeds the 100.00 available, so the form toasts and clears the field as soon as the
        // text is set, without any submit.
        Jobs.waitFor(() -> !Jobs.toast().isEmpty());
        assertEquals("不能大于可开票金额", Jobs.toast());
        assertEquals("", ((TextView) form.findViewById(R.id.et_invoice_money)).getText().toString());
        fill(form, R.id.et_invoice_money, "12.");
        ((EditText) form.findViewById(R.id.et_invoice_money)).getText().delete(0, 2); // leaves "."
        // A lone "." counts as no amount, so the submit must toast input_invoice_money.
        form.findViewById(R.id.btn_submit).performClick();
        Jobs.waitFor(() -> form.getString(R.string.input_invoice_money).equals(Jobs.toast()));
        fill(form, R.id.et_invoice_money, "20");
        fill(form, R.id.et_recipients_name, "张三");
        pickCity(form);
        // Clearing the recorded toasts makes the wait below see only the toast from this submit,
        // not the earlier one.
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        Jobs.waitFor(() -> !Jobs.toast().isEmpty());
        assertEquals(form.getString(R.string.input_invoice_detail_address), Jobs.toast());
        // Nothing was started and the picked city stayed, so the missing address alone blocked the
        // submit.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        assertEquals("北京", ((TextView) form.findViewById(R.id.tv_select_city)).getText().toString());
    }
}
