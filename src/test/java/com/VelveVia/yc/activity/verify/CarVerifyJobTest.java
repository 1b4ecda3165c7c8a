/*
 * Runs car verification from the car list to the submitted form against a server managed by a
 * JUnit rule. A user with two plates is signed in, and the second car's verify button opens
 * BeginCarVerifyActivity. A gallery pick is answered with a small JPEG, which leads to
 * CarVerifyActivity already filled in. The submit button follows the engine field. After a
 * successful submit, the reopened list shows the second car as verified.
 */
package com.VelveVia.yc.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CarListJobTest;
import com.VelveVia.yc.activity.CarManagerActivity;
import com.VelveVia.yc.activity.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CarVerifyJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void verifiesACarFromItsLicencePhoto() throws Exception {
        SignedIn.user("13800000271", "京A12345", "沪B67890");
        CarManagerActivity cars = CarListJobTest.open();
        RecyclerView rv = cars.findViewById(R.id.car_recycler_view);
        // Rows arrive after the list loads, so the count of two is waited for before row 1, the
        // second plate's car, is used.
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        CarListJobTest.row(rv, 1).findViewById(R.id.bt_authentication).performClick();
        BeginCarVerifyActivity begin = Jobs.next(cars, BeginCarVerifyActivity.class);
        assertEquals(begin.getString(R.string.verify_format, "沪B67890"), ((TextView) begin.findViewById(R.id.tv_prompt)).getText().toString());

        begin.findViewById(R.id.btn_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        // The pick was started for a result, so that record is kept for receiveResult; the plain
        // started-activity queue is what the action is checked against.
        Intent pick = shadowOf(begin).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, shadowOf(begin).getNextStartedActivity().getAction());
        // A real 40 x 30 JPEG file is written, so the returned URI points at decodable data.
        File jpg = File.createTempFile("licence", ".jpg");
        try (FileOutputStream o = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(begin).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // Answering the pick moves the flow on to the form.
        CarVerifyActivity form = Jobs.next(begin, CarVerifyActivity.class);
        assertEquals("沪B67890", ((TextView) form.findViewById(R.id.carBrandValue)).getText().toString());
        EditText engine = form.findViewById(R.id.etcarengine);
        assertEquals("E123456", engine.getText().toString());
        assertEquals("LVIN0000000000001", ((EditText) form.findViewById(R.id.etcarframe)).getText().toString());

        // An empty engine number disables submit, and any non-empty value enables it again.
        engine.setText("");
        assertFalse(form.findViewById(R.id.carverify_now).isEnabled());
        engine.setText("E654321");
        assertTrue(form.findViewById(R.id.carverify_now).isEnabled());
        form.findViewById(R.id.carverify_now).performClick();
        // The result dialog is polled until its message view exists, since it appears only after
        // the submit is answered.
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msgTv) != null);
        assertEquals(form.getString(R.string.carverify_ok), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgTv)).getText().toString());

        cars = CarListJobTest.open();
        RecyclerView rv2 = cars.findViewById(R.id.car_recycler_view);
        Jobs.waitFor(() -> rv2.getAdapter().getItemCount() == 2);
        ImageView status = CarListJobTest.row(rv2, 1).findViewById(R.id.iv_status);
        // The reopened list shows the status icon drawn from the verified-state drawable for the
        // car that was just submitted.
        assertEquals(R.drawable.ren_done, shadowOf(status.getDrawable()).getCreatedFromResId());
    }
}
