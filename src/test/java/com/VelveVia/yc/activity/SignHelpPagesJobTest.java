/*
 * Checks that the help row on the me tab opens WebActivity on the help page, against a server
 * started before the test and stopped after, with the session logged out. opens() taps a row on
 * the me tab, waits for the started intent and returns its url extra. hasPath() compares only the
 * path of the expected page, so differences in host or query do not fail it.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job 51: the help row of Mine opens the help page. */
@RunWith(RobolectricTestRunner.class)
public class SignHelpPagesJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
    }

    @After
    public void stop() {
        // Logging out after the test keeps this sign-in from carrying into later tests.
        UserManager.logout();
        Backend.stop();
    }

    private static String opens(MainActivity main, int row, String word) {
        Jobs.meTab(main);
        Jobs.tapRow(main.findViewById(row), word);
        Intent[] started = new Intent[1];
        Jobs.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0].getStringExtra("url");
    }

    private static void hasPath(String url, String page) {
        assertTrue(url, url.contains(Uri.parse(page).getPath()));
    }

    @Test
    public void helpRowOpensTheHelpPage() throws Exception {
        // Signed in with no plates, so user() adds no cars.
        SignedIn.user("13800138051");
        MainActivity main = Jobs.startMain();
        hasPath(opens(main, R.id.view_help, "帮助"), UrlConfig.HELP_URL);
    }
}
