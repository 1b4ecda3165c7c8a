/*
 * Runs the report flow from a home parking card against a backend set up before each test and
 * stopped after, with the user logged out afterwards. shown() waits for a dialog fragment by tag
 * until its view exists, and complaints() reads the user's feedback history from the server. The
 * first test checks that the complaint appears in that history only after the confirm button; the
 * second checks that the dialog still closes after the activity is recreated.
 */
package com.VelveVia.yc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/** Job 48: "report" on a home parking card; a wrong fee is confirmed and sent as a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ReportFeeJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
    }

    @After
    public void stop() {
        UserManager.logout();
        Backend.stop();
    }

    private static View shown(MainActivity main, String tag) {
        // A one-element array lets the lambda store the fragment it finds; shown returns only once
        // that fragment has a view.
        Fragment[] f = new Fragment[1];
        Jobs.waitFor(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0].getView();
    }

    private static String complaints() {
        String[] answer = new String[1];
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userId", UserManager.getUserId());
        // The callback fills the slot, and waitFor holds until it does.
        ETCPHttpUtils.request(UrlConfig.FEEDBACK_HISTORY_URL, p, new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                answer[0] = s;
            }

            @Override
            public void onFailure(int code, Object o, Throwable t) {
                // A failure also fills the slot, so the wait ends with text that names the code.
                answer[0] = "failed " + code;
            }
        });
        Jobs.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void wrongFeeIsConfirmedAndSent() throws Exception {
        SignedIn.user("13800138048", "京A12345", "沪B67890");
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> cards.findViewById(R.id.tv_report) != null);
        Jobs.tap(cards, "报错");

        Jobs.tap(shown(main, "ReportErrorDialogFragment"), "费用有误");
        View confirm = shown(main, "DefaultDialogFragment");
        assertEquals(main.getString(R.string.home_confirm_error_message),
                ((TextView) confirm.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // Before the confirm button, the history does not yet hold the not-mine text, so the later
        // match comes from this tap.
        assertTrue(complaints(), !complaints().contains(main.getString(R.string.not_mine)));
        // The left button confirms and sends the complaint; the history is then polled until the
        // server lists it.
        confirm.findViewById(R.id.tv_dialog_btn_left).performClick();
        Jobs.waitFor(() -> complaints().contains(main.getString(R.string.not_mine)));
    }

    /** After a rotation the report dialog has lost its listener: its buttons still close it. */
    @Test
    public void aRotatedReportDialogStillCloses() throws Exception {
        SignedIn.user("13800138049", "京A12345");
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> cards.findViewById(R.id.tv_report) != null);
        Jobs.tap(cards, "报错");
        shown(main, "ReportErrorDialogFragment");
        // The dialog is found again by its tag on the recreated activity, and choosing a reason
        // still removes it.
        MainActivity rotated = Jobs.recreate(main);
        Jobs.tap(shown(rotated, "ReportErrorDialogFragment"), "费用有误");
        Jobs.waitFor(() -> rotated.getSupportFragmentManager().findFragmentByTag("ReportErrorDialogFragment") == null);
    }
}
