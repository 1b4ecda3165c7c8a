/*
 * Checks the notices screen from end to end. A signed-in user opens it from the hub, the server's
 * two notices are listed with the newest first, and tapping one starts WebActivity with that
 * notice's url. Opening the screen a second time must still list two, so stored notices are not
 * counted twice.
 */
package com.VelveVia.yc.activity.mine;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticesJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void storesTheNoticesAndOpensOne() throws Exception {
        MineJobs.signIn("13800000045");
        NotificationActivity notices = MineJobs.open(R.id.mine_goto_notification, NotificationActivity.class);
        ListView list = notices.findViewById(R.id.notification_swipe_list);
        // The adapter is set only once the server answers, and the null check keeps getCount from
        // running on a missing adapter.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("停车券到账", text(newest, R.id.adapter_notification_title));
        assertEquals("2026-12-05", text(newest, R.id.adapter_notification_time));
        // The click is expected to start WebActivity with a url extra, not to show the notice on
        // this screen.
        list.performItemClick(newest, 0, 0);
        Intent web = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.example/notice/2", web.getStringExtra("url"));
        // A second open builds a new hub and a new screen, and its count of 2 fails if stored
        // notices were added again to the fresh ones.
        NotificationActivity again = MineJobs.open(R.id.mine_goto_notification, NotificationActivity.class);
        ListView kept = again.findViewById(R.id.notification_swipe_list);
        Jobs.waitFor(() -> kept.getAdapter() != null);
        assertEquals("each notice listed once", 2, kept.getAdapter().getCount());
    }
}
