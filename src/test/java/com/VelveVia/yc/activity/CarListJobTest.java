/*
 * Drives the car management screen against the test backend. open() launches it through its own
 * goto method from a bare activity. row() forces a tall layout so the RecyclerView binds its rows.
 * dialogButton() waits for a DefaultDialogFragment, optionally matched by message, and clicks one
 * of its buttons. Each test first signs in its own phone number with its plates through SignedIn.
 * Setup calls that reach the backend directly run before the screen opens, so the first load
 * already shows their effect.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.DefaultDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarListJobTest {
    /**
     * Starts the backend and signs out before each test, and stops the backend after it.
     */
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    public static CarManagerActivity open() {
        // The bare activity only serves as the caller, so the launch intent and its extras come
        // from CarManagerActivity's own helper.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        CarManagerActivity.gotoCarManagerActivity(mine);
        Intent i = shadowOf(mine).getNextStartedActivity();
        return Robolectric.buildActivity(CarManagerActivity.class, i).setup().get();
    }

    public static View row(RecyclerView rv, int i) {
        // Lays the list out at 1080x5000, so rows of a short list are bound;
        // findViewHolderForAdapterPosition returns null for unbound positions. Each call lays out
        // again, so views fetched earlier may be replaced; the tests fetch the row again after
        // each change.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    public static String plate(RecyclerView rv, int i) {
        View r = row(rv, i);
        // The empty string makes this String concatenation; two CharSequences alone cannot be
        // joined with +.
        return ((TextView) r.findViewById(R.id.tv_vehicle_head)).getText() + "" + ((TextView) r.findViewById(R.id.tv_vehicle_end)).getText();
    }

    public static void dialogButton(FragmentActivity a, int id) {
        // A null message matches any DefaultDialogFragment.
        dialogButton(a, null, id);
    }

    /** Clicks a button of the shown dialog with that message (any, if null). */
    public static void dialogButton(FragmentActivity a, String message, int id) {
        DefaultDialogFragment[] d = new DefaultDialogFragment[1];
        Jobs.waitFor(() -> {
            // Scans all fragments on each poll, skipping any whose view is not created yet. If
            // several match, the last one in the list wins.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof DefaultDialogFragment && f.getView() != null && (message == null
                        || message.equals(((TextView) f.getView().findViewById(R.id.tv_dialog_msg)).getText().toString()))) {
                    d[0] = (DefaultDialogFragment) f;
                }
            }
            return d[0] != null;
        });
        d[0].getView().findViewById(id).performClick();
    }

    @Test
    public void listsTheCarsTogglesAutoPayAndUnbindsOne() throws Exception {
        SignedIn.user("13800000251", "京A12345", "沪B67890");
        CarManagerActivity cars = open();
        RecyclerView rv = cars.findViewById(R.id.car_recycler_view);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("京A12345", plate(rv, 0));
        assertEquals("沪B67890", plate(rv, 1));
        assertEquals("最多可添加5个车牌", ((TextView) cars.findViewById(R.id.tv_comment)).getText().toString());

        ImageView sw = row(rv, 1).findViewById(R.id.iv_switch);
        // The second car starts with auto-pay off.
        assertEquals(R.drawable.ios7_switch_off, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw.performClick();
        // Confirms with the right button; the wait below then needs the switch redrawn as on after
        // the list refreshes.
        dialogButton(cars, R.id.tv_dialog_btn_right);
        Jobs.waitFor(() -> shadowOf(((ImageView) row(rv, 1).findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId() == R.drawable.ios7_switch_on);
        // A follow-up dialog with the auto-pay benefit message is dismissed with its left button.
        dialogButton(cars, cars.getString(R.string.open_auto_pay_benefit), R.id.tv_dialog_btn_left);

        Jobs.tap(row(rv, 0), "更多");
        // The popup's tv_cancel item unbinds here. Its confirmation dialog is identified by the
        // exact message and confirmed with the left button.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancel).performClick();
        dialogButton(cars, "解绑后您将无法使用电子支付，是否确认解绑", R.id.tv_dialog_btn_left);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("沪B67890", plate(rv, 0));

        row(rv, 0).findViewById(R.id.iv_switch).performClick();
        dialogButton(cars, cars.getString(R.string.close_auto_pay_prompt), R.id.tv_dialog_btn_right);
        // Waits until either the list length changes or the remaining car's switch shows off. The
        // assertion then requires exactly one car, so a change in count, such as the unbound car
        // coming back, fails.
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() != 1
                || shadowOf(((ImageView) row(rv, 0).findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId() == R.drawable.ios7_switch_off);
        assertEquals("the unbound car stays gone", 1, rv.getAdapter().getItemCount());
    }

    /** Papers typed without the licence photo are under review; revoking them leaves the car unverified, as the server answers. */
    @Test
    public void revokesAVerificationUnderReview() throws Exception {
        String user = SignedIn.user("13800000253", "京A12345");
        // Submits the papers without a photo straight to the backend, so the car is already under
        // review when the screen loads.
        SignedIn.post(com.lorrodex.base.config.UrlConfig.CAR_VERIFY, "userId=" + user + "&carId=" + SignedIn.cars.get(0) + "&carOwnerName=A&carFrameNum=F1&carEngineNum=E1");
        CarManagerActivity cars = open();
        RecyclerView rv = cars.findViewById(R.id.car_recycler_view);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Before revoking, the status icon must be R.drawable.shen_he.
        assertEquals(R.drawable.shen_he, shadowOf(((ImageView) row(rv, 0).findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        Jobs.tap(row(rv, 0), "更多");
        TextView revoke = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancel);
        // For a car under review, the same popup item reads as a revoke action instead of
        // unbinding.
        assertEquals("撤销申请", revoke.getText().toString());
        revoke.performClick();
        dialogButton(cars, cars.getString(R.string.cancel_carverify), R.id.tv_dialog_btn_right);
        // After the confirmed revoke, the status turns to R.drawable.ren_undone and the
        // verification button is shown again.
        Jobs.waitFor(() -> shadowOf(((ImageView) row(rv, 0).findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId() == R.drawable.ren_undone);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.bt_authentication).getVisibility());
    }

    @Test
    public void aVerifiedCarsInLotLockTurnsOnAndOff() throws Exception {
        String user = SignedIn.user("13800000252", "京A12345");
        // The car is verified first; the lock switch is expected visible only then.
        SignedIn.verify(user, SignedIn.cars.get(0));
        CarManagerActivity cars = open();
        RecyclerView rv = cars.findViewById(R.id.car_recycler_view);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ImageView lock = row(rv, 0).findViewById(R.id.iv_lock_switch);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(R.drawable.ios7_switch_off, shadowOf(lock.getDrawable()).getCreatedFromResId());
        lock.performClick();
        // The turn-on confirmation is taken as the latest Dialog, not matched by message, and
        // confirmed with its right button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_btn_right).performClick();
        Jobs.waitFor(() -> shadowOf(((ImageView) row(rv, 0).findViewById(R.id.iv_lock_switch)).getDrawable()).getCreatedFromResId() == R.drawable.ios7_switch_on);
        row(rv, 0).findViewById(R.id.iv_lock_switch).performClick();
        // Turning the lock off needs its own confirmation, matched by this exact warning text.
        dialogButton(cars, "关闭场内锁车后，您的车辆可随时支付出场，请保管好您的车钥匙。", R.id.tv_dialog_btn_right);
        Jobs.waitFor(() -> shadowOf(((ImageView) row(rv, 0).findViewById(R.id.iv_lock_switch)).getDrawable()).getCreatedFromResId() == R.drawable.ios7_switch_off);
    }
}
