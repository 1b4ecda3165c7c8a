/*
 * Drives a guest's plate-fee lookup through MainActivity against the test backend: a query with no
 * plate is refused, then a plate typed on the keyboard dialog brings up its fee card. Helpers walk
 * view trees depth-first: find matches a shown view by id and optional exact text, text matches
 * any TextView whose text contains a string, and dialogText looks only inside DialogFragments that
 * have a view. type opens the province keyboard and presses keys in order through key, which looks
 * up the latest dialog for each press. text is package-visible so HomeCardJobTest reuses it.
 */
package com.VelveVia.yc.funMap.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.business.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Job 11: a guest asks with no plate (the server refuses), then types a plate on the home keyboard and sees its fee. */
@RunWith(RobolectricTestRunner.class)
public class PlateFeeJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        // Signs out so each run starts as a guest, even if an earlier test left a user signed in.
        UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void guestLooksUpAPlateFee() {
        MainActivity main = Jobs.startMain();
        // With no plate entered, the server's refusal arrives as a dialog whose button reads 知道了.
        Jobs.tap(main.findViewById(R.id.ll_home_status), "输入车牌查询");
        Jobs.waitFor(() -> dialogText(main, "知道了") != null);
        dialogText(main, "知道了").performClick();
        Jobs.waitFor(() -> main.findViewById(R.id.relative_input_plate).isShown());
        assertFalse("the plate panel takes the login prompt's place", main.findViewById(R.id.tv_status_login).isShown());
        Jobs.tap(main.findViewById(R.id.relative_input_plate), "查询");
        Jobs.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The refusal names the missing plateNumber field, and no fee card is shown for it.
        assertTrue(Jobs.toast().contains("plateNumber"));
        assertNull(text(main.findViewById(R.id.vp_home_card_view), "15.00"));
        // One province key followed by eight keys; the field stops at six characters, as the
        // assertion below checks.
        type(main, "京", "A", "1", "2", "3", "4", "9", "5");
        TextView number = main.findViewById(R.id.tv_plate_number);
        assertEquals("A12349", number.getText().toString()); // six characters: the 5 was ignored
        // The delete key is matched by id alone (value null), so its label does not matter; it
        // removes the last character, 9.
        Jobs.touch(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_keyboard_del, null));
        assertEquals("A1234", number.getText().toString());
        // Six characters again, so this 5 is kept: the plate is now 京A12345.
        key(R.id.tv_keyboard_value, "5");
        assertEquals("京", ((TextView) main.findViewById(R.id.tv_plate_province)).getText().toString());
        // The query with 京A12345 fills the card with the plate and its 15.00 fee.
        main.findViewById(R.id.tv_query_fee).performClick();
        View card = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> text(card, "京A12345") != null && text(card, "15.00") != null);
    }

    private static void type(MainActivity main, String province, String... keys) {
        // This tap opens the keyboard dialog that key then finds as the latest dialog.
        Jobs.tapShown(main.findViewById(R.id.linear_province));
        key(R.id.tv_keyboard_value, province);
        for (String k : keys) {
            key(R.id.tv_keyboard_value, k);
        }
    }

    private static void key(int id, String value) {
        Dialog keyboard = ShadowDialog.getLatestDialog();
        // find only matches shown views, so this waits until the key with that label is visible in
        // the keyboard before pressing it.
        Jobs.waitFor(() -> find(keyboard.getWindow().getDecorView(), id, value) != null);
        find(keyboard.getWindow().getDecorView(), id, value).performClick();
        Jobs.waitFor(() -> true);
    }

    private static View find(View root, int id, String value) {
        // A null value matches on id and visibility alone; with a value the view must be a
        // TextView whose text equals it exactly, e.g. the key "A" but not "AB".
        if (root.getId() == id && root.isShown() && (value == null || value.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        // Children are searched in order and the first match wins, so the earliest shown view with
        // that id is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogText(MainActivity main, String s) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only dialog fragments that already have a view are searched; ordinary fragments on
            // the home tab are skipped.
            if (f instanceof DialogFragment && f.getView() != null && text(f.getView(), s) != null) {
                return text(f.getView(), s);
            }
        }
        return null;
    }

    static View text(View root, String s) {
        // Containment rather than equality, so "15.00" also finds a label such as "15.00元", and
        // the first such view in tree order is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
