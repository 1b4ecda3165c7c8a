package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.activity.pay.MyWalletActivity;
import com.VelveVia.yc.business.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** Deep links: an etcp:// link opens SchemeFilterActivity, which routes it (login first when login=1). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        // Logging out puts each test in the guest state, which the login=1 link needs in order to
        // reach LoginActivity.
        UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** The user taps the link while the app runs (its tabs are open). */
    private SchemeFilterActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Asserting the resolution first proves the manifest's intent filter claims the link, so a
        // mismatch fails here rather than somewhere in the routing.
        assertEquals(SchemeFilterActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return Robolectric.buildActivity(SchemeFilterActivity.class, view).setup().get();
    }

    /** The screen started for the link, past the MainActivity put beneath it when the tabs are not running. */
    private static String target(Activity from) {
        // A one-element array lets the lambda keep the intent it polled, because locals captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Each poll consumes one started intent, so a MainActivity start is dropped and the wait
        // goes on; for example, starts of MainActivity then SettingActivity return
        // SettingActivity.
        Jobs.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        return next[0].getComponent().getClassName();
    }

    @Test
    public void linkOpensItsScreenAndRedirectLinkItsTarget() {
        Jobs.startMain();
        assertEquals(SettingActivity.class.getName(), target(open("etcp://7")));
        assertEquals(SettingActivity.class.getName(), target(open("etcp://100?url=" + Uri.encode("etcp://7"))));
    }

    @Test
    public void loginLinkAsksAGuestToLogIn() {
        Jobs.startMain();
        SchemeFilterActivity filter = open("etcp://2?login=1");
        LoginActivity login = Jobs.next(filter, LoginActivity.class);
        assertEquals("etcp://2?login=1", login.getIntent().getDataString());
        // After handing the link to LoginActivity, whose intent keeps the full data string
        // including login=1, the filter must be finishing.
        assertTrue(filter.isFinishing());
    }

    /** A link tapped while the app is not running: the tabs go under its screen; login=1 lets a signed-in user through. */
    @Test
    @Config(shadows = TaskStarts.class)
    public void coldLinkPutsTheTabsUnderItsScreen() {
        Jobs.signIn("13800138041");
        // MainActivity.LIVING is a static that every test shares, so its value is saved here and
        // restored in finally; setting it false is how the test presents the app as not running.
        boolean living = MainActivity.LIVING;
        MainActivity.LIVING = false;
        // The recorded list is static too, so it is cleared first or it could still hold intents
        // from an earlier test.
        TaskStarts.intents.clear();
        try {
            SchemeFilterActivity filter = open("etcp://2?login=1");
            Jobs.waitFor(() -> TaskStarts.intents.size() == 2);
            assertEquals(MainActivity.class.getName(), TaskStarts.intents.get(0).getComponent().getClassName());
            assertTrue((TaskStarts.intents.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertEquals(MyWalletActivity.class.getName(), TaskStarts.intents.get(1).getComponent().getClassName());
            assertTrue(filter.isFinishing());
        } finally {
            MainActivity.LIVING = living;
        }
    }

    /** Records the task stacks started (Robolectric keeps no record of startActivitiesAsUser, which TaskStackBuilder uses). */
    @Implements(value = ActivityTaskManager.class, isInAndroidSdk = false)
    public static class TaskStarts {
        /**
         * The list is static so the static getService can add to it while the test reads and
         * clears it.
         */
        static final List<Intent> intents = new ArrayList<>();

        @Implementation
        protected static IActivityTaskManager getService() {
            // The deep proxy answers every call on the wrapper's behalf, so the wrapper only
            // records startActivities and passes each call on.
            IActivityTaskManager deep = ReflectionHelpers.createDeepProxy(IActivityTaskManager.class);
            return (IActivityTaskManager) Proxy.newProxyInstance(IActivityTaskManager.class.getClassLoader(), new Class<?>[]{IActivityTaskManager.class}, (p, m, a) -> {
                if (m.getName().equals("startActivities")) {
                    // The Intent[] is found by its type among the arguments, so its position in
                    // the call does not matter.
                    for (Object o : a) {
                        if (o instanceof Intent[]) {
                            intents.addAll(Arrays.asList((Intent[]) o));
                        }
                    }
                }
                // The recorded call is delegated as well, so its caller still gets the deep
                // proxy's result.
                return m.invoke(deep, a);
            });
        }
    }

    @Test
    public void unknownPageSaysTheVersionIsTooLow() {
        SchemeFilterActivity filter = open("etcp://99");
        // The test waits until a fragment tagged "dialog" exists before it reads that fragment's
        // view.
        Jobs.waitFor(() -> filter.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) filter.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertTrue(text(dialog, "您的版本太低，请更新至新版本") != null);
        text(dialog, "稍后").performClick();
        // Tapping "稍后" must finish the filter activity as well.
        assertTrue(filter.isFinishing());
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals s exactly, and returns
     * the first match in child order or null when there is none. Button subclasses TextView, so
     * buttons match too.
     */
    static View text(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) {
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
