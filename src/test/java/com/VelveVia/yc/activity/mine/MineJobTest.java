/*
 * Runs Robolectric tests of the "me" hub through MineJobs against the server that the Jobs.Server
 * rule runs around each test. One test signs a user in with two plates and a redeemed code. It
 * then checks tab switching, the account head and the notice dot. The other test starts signed out
 * and signs in through the login screen. The first test reads the host through the static
 * MenuActivity.menuActivity, so that read must come after MineJobs.tab has built a MenuActivity.
 */
package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.LoginJobTest;
import com.VelveVia.yc.activity.MenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    /**
     * As a JUnit rule it wraps each test method, so every test here gets its own server run.
     */
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void hubShowsTheSignedInAccountAndOpensNotices() throws Exception {
        // redeem needs the user id that signIn returns, and the 余额 check below expects 10.00 from
        // this one code.
        MineJobs.redeem(MineJobs.signIn("13800000037", "京A12345", "京B67890"), "TESTKEY10");
        MineActivity mine = MineJobs.tab(2);
        MenuActivity host = MenuActivity.menuActivity;
        // Tapping a tab's word only switches tabs because the DeviceTabHost shadow puts the
        // indicators in the TabWidget; 缴费 is tab 1, and 我的 brings it back to 2.
        Jobs.touch(host.getWindow().getDecorView(), "缴费");
        assertEquals(1, host.getTabHost().getCurrentTab());
        Jobs.touch(host.getWindow().getDecorView(), "我的");
        assertEquals(2, host.getTabHost().getCurrentTab());
        // The dot is looked up once on the third tab's indicator, so the lambdas below all poll
        // this same view.
        View dot = host.getTabWidget().getChildTabViewAt(2).findViewById(R.id.menu_tab_dot);
        // Message 9 goes to the host's handler; the wait that follows passes only once the dot is
        // both shown and laid out with a width.
        host.handler.sendEmptyMessage(9);
        Jobs.waitFor(() -> Jobs.onScreen(dot) && dot.getWidth() > 0); // the notice dot on the 我的 tab
        Jobs.waitFor(() -> "13800000037".equals(text(mine, R.id.mine_head_user_phone))); // the head shows once the server answers
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_head_to_verify).getVisibility());
        assertEquals("余额: 10.00元", text(mine, R.id.mine_head_user_balance));
        assertEquals("绑定信用卡", text(mine, R.id.mine_head_credit_card_text));
        // Opening the notices screen is what the last wait expects to hide the dot, turning it
        // GONE.
        mine.findViewById(R.id.mine_goto_notification).performClick();
        Jobs.next(mine, NotificationActivity.class);
        Jobs.waitFor(() -> dot.getVisibility() == View.GONE);
    }

    /** Signed out, a row opens the login screen; signed in there, the hub shows the account. */
    @Test
    public void withoutAUserTheHubAsksToSignIn() {
        // signOut also clears BaseActivity.dbUtils, so the hub starts with no stored user.
        MineJobs.signOut();
        MineActivity mine = MineJobs.tab(2);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_head_unverified).getVisibility());
        assertFalse(mine.findViewById(R.id.mine_head_to_verify).getVisibility() == View.VISIBLE);
        // Jobs.next returns the LoginActivity this tap started while no one was signed in.
        mine.findViewById(R.id.mine_goto_my_bill).performClick();
        LoginJobTest.signIn(Jobs.next(mine, LoginActivity.class), "13800000137");
        // The hub is not rebuilt, so resuming it by hand is what makes it read the user signed in
        // on the login screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        Jobs.waitFor(() -> "13800000137".equals(text(mine, R.id.mine_head_user_phone)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_head_to_verify).getVisibility());
    }
}
