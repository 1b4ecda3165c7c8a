/*
 * Adds a plate from the car list by pressing the app's own plate keyboard key by key. Five letters
 * leave submit disabled, and the sixth enables it. A second entry with 沪, six deletes and C2345学
 * is rejected with edit_card_error. The reopened list then has two cars, with the new 京B12345 in
 * row 1 and its auto-pay switch off.
 */
package com.VelveVia.yc.activity.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;


import android.view.View;
import android.view.ViewGroup;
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

@RunWith(RobolectricTestRunner.class)
public class AddPlateJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /**
     * Depth-first search for the first leaf TextView whose text equals the label. ViewGroups are
     * only searched into, never matched. Returns null if no key has that label.
     */
    private static View key(View root, String label) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = key(((ViewGroup) root).getChildAt(i), label);
                if (v != null) {
                    return v;
                }
            }
        } else if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        return null;
    }

    /**
     * '删' stands for the key labelled 删除. Each key is waited for before it is pressed, so a key
     * that appears only after the previous press is still found.
     */
    private static void type(EditPlateNumberActivity a, String keys) {
        for (char c : keys.toCharArray()) {
            String k = c == '删' ? "删除" : String.valueOf(c);
            Jobs.waitFor(() -> key(a.findViewById(R.id.customkeyboard), k) != null);
            key(a.findViewById(R.id.customkeyboard), k).performClick();
        }
    }

    @Test
    public void addsASecondPlateFromTheCarList() throws Exception {
        SignedIn.user("13800000261", "京A12345");
        CarManagerActivity cars = CarListJobTest.open();
        RecyclerView rv = cars.findViewById(R.id.car_recycler_view);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Jobs.tapRow(cars.findViewById(R.id.ll_add_car), "添加车辆");
        EditPlateNumberActivity add = Jobs.next(cars, EditPlateNumberActivity.class);
        View ok = add.findViewById(R.id.activity_editplate_btn_submite);
        // The province already shown plus B1234 is one character short: submit stays disabled
        // until "5" gives 京B12345.
        type(add, "B1234");
        assertFalse(ok.isEnabled());
        type(add, "5");
        Jobs.waitFor(ok::isEnabled);
        ok.performClick();
        Jobs.waitFor(() -> "成功".equals(Jobs.toast()));
        // Closes the dialog shown after the plate is saved, using its left button.
        CarListJobTest.dialogButton(add, R.id.tv_dialog_btn_left);

        // Touching the arrow opens the province keys; the six deletes clear the previous input
        // before the next plate is typed.
        Jobs.touch(add.findViewById(R.id.iv_down_arrow));
        type(add, "沪");
        type(add, "删删删删删删");
        type(add, "C2345学");
        ok.performClick();
        Jobs.waitFor(() -> add.getString(R.string.edit_card_error).equals(Jobs.toast()));

        cars = CarListJobTest.open();
        RecyclerView rv2 = cars.findViewById(R.id.car_recycler_view);
        Jobs.waitFor(() -> rv2.getAdapter().getItemCount() == 2);
        assertEquals("京B12345", CarListJobTest.plate(rv2, 1));
        ImageView autoPay = CarListJobTest.row(rv2, 1).findViewById(R.id.iv_switch);
        // The drawable's resource id shows that the new car's auto-pay switch starts off.
        assertEquals(R.drawable.ios7_switch_off, shadowOf(autoPay.getDrawable()).getCreatedFromResId());
    }
}
