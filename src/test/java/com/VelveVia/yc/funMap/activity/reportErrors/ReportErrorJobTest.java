/*
 * Walks the error report from a car park's detail: the report button opens ReportShowActivity,
 * titled with the car park's name and listing three error options. The submit button is then
 * pressed three times. With no option picked, nothing starts. With an option and the short phone
 * "1380013", a toast asks for a valid phone. With an 11-digit number, the report is sent and a
 * WebActivity titled "提交成功" opens.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportErrorJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void reportAWrongFeeOfTheCarPark() {
        ParkingMapActivity map = NearbyParkingJobTest.openDetail();
        Jobs.tapShown(map.findViewById(R.id.iv_report_error));
        ReportShowActivity report = Jobs.next(map, ReportShowActivity.class);
        assertEquals("示例中心停车场", ((TextView) report.findViewById(R.id.tv_report_error_title)).getText().toString());
        RecyclerView list = report.findViewById(R.id.recycler_report_errors);
        Jobs.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView commit = report.findViewById(R.id.tv_commit_feedback);
        // A submit with no option chosen and no phone starts no screen.
        commit.performClick();
        assertNull(shadowOf(report).getNextStartedActivity());
        // Picks the second option by binding and clicking its row.
        NearbyParkingJobTest.clickRow(list, 1);
        ((EditText) report.findViewById(R.id.et_input_phone)).setText("1380013");
        commit.performClick();
        // The toast has a custom view, so its message is read from its tv_toast text view.
        Jobs.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(report.getString(R.string.report_error_verify_phone),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        ((EditText) report.findViewById(R.id.et_input_phone)).setText("13800138000");
        commit.performClick();
        Intent[] web = new Intent[1];
        // The submission answers asynchronously, so the test waits for the started activity before
        // checking its class and title.
        Jobs.waitFor(() -> (web[0] = shadowOf(report).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("提交成功", web[0].getStringExtra("title"));
    }
}
