package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.MenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void hubShowsTheSignedInAccountAndOpensNotices() throws Exception {
        MineJobs.redeem(MineJobs.signIn("13800000037", "京A12345", "京B67890"), "TESTKEY10");
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        host.noticeDot = true;
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        Jobs.waitFor(() -> "13800000037".equals(text(mine, R.id.mine_head_user_phone))); // the head shows once the server answers
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_head_to_verify).getVisibility());
        assertEquals("余额: 10.00元", text(mine, R.id.mine_head_user_balance));
        assertEquals("绑定信用卡", text(mine, R.id.mine_head_credit_card_text));
        mine.findViewById(R.id.mine_goto_notification).performClick();
        Jobs.next(mine, NotificationActivity.class);
        Jobs.waitFor(() -> !host.noticeDot);
    }

    @Test
    public void withoutAUserTheHubAsksToSignIn() {
        MineJobs.signOut();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_head_unverified).getVisibility());
        assertFalse(mine.findViewById(R.id.mine_head_to_verify).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.mine_goto_my_bill).performClick();
        Jobs.next(mine, LoginActivity.class);
    }
}
