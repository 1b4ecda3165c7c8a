/*
 * Sends broadcasts shaped like JPush's to the application and checks what the push receiver does
 * with them: notifications posted, screens started and preference flags changed. Notifications are
 * read through Robolectric's NotificationManager shadow and started activities through the
 * application's shadow, one intent consumed per read. Tests that start MainActivity also start the
 * test backend and stop it in a finally block.
 */
package com.VelveVia.yc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SchemeFilterActivity;
import com.VelveVia.yc.activity.pay.MyWalletActivity;
import com.VelveVia.yc.util.NotificationUtils;
import com.lorrodex.base.storage.PreferenceTools;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 44: JPush's broadcasts reach JPushReceiver; a message shows a notification, an opened one its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The title and content become the notification's text, data is the link the notification
     * opens with, and defaultData is passed along as an extra.
     */
    private static final String MSG = "{\"title\":\"停车提醒\",\"content\":\"您的车辆已入场\",\"pushId\":\"p7\","
            + "\"data\":\"etcp://2?redDot=1\",\"defaultData\":\"d\"}";

    /** A broadcast as JPush sends it: its action, the app's package as category, the payload extra. */
    private void jpush(String action, String extra) {
        // The package name as category lets the app's receiver, filtered on it, pick the broadcast
        // up.
        Intent i = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName());
        i.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(i);
        // Idling the main looper runs the receiver before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** NotificationUtils makes its channel once per process; a device keeps it, Robolectric clears it between tests. */
    @Before
    public void channel() {
        notifications().createNotificationChannel(new NotificationChannel(NotificationUtils.CHANNEL_ID,
                NotificationUtils.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
    }

    @Test
    public void messageShowsANotificationAndAnOpenedPushItsScreen() {
        jpush("MESSAGE_RECEIVED", MSG);
        assertEquals(1, shadowOf(notifications()).size());
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("停车提醒", shadowOf(n).getContentTitle().toString());
        assertEquals("您的车辆已入场", shadowOf(n).getContentText().toString());
        assertEquals("redDot=1 marks the message box", 2, PreferenceTools.getInt("MSG_MAIL_DOT", 0));

        // Opening the same payload routes its link through SchemeFilterActivity, with defaultData
        // as an extra.
        jpush("NOTIFICATION_OPENED", MSG);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeFilterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("etcp://2?redDot=1", opened.getDataString());
        assertEquals("d", opened.getStringExtra("defaultData"));
    }

    /** The app runs (its tabs are open); tapping the local notification opens the screen its link names. */
    @Test
    public void tappingTheLocalNotificationOpensTheScreenItLinksTo() throws Exception {
        // MainActivity talks to the backend, so it is started here; finally stops it even if an
        // assertion fails.
        Jobs.server();
        try {
            Jobs.startMain();
            jpush("MESSAGE_RECEIVED", MSG);
            shadowOf(notifications()).getAllNotifications().get(0).contentIntent.send();
            SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class, started(SchemeFilterActivity.class)).setup().get();
            assertEquals("etcp://2?redDot=1", filter.getIntent().getDataString());
            started(MyWalletActivity.class);
        } finally {
            Backend.stop();
        }
    }

    @Test
    public void theTabsReportTheUsersPushIdUntilTheServerTakesIt() throws Exception {
        Jobs.server();
        try {
            Jobs.signIn("13800000044");
            // A stored registration id with its mark false counts as not yet reported; the tabs
            // report it and the flag turns true once the server accepts.
            PreferenceTools.putString("m_push_reg_id", "reg-13800000044");
            PreferenceTools.putBoolean("mark_m_reg_id", false);
            Jobs.startMain();
            Jobs.waitFor(() -> PreferenceTools.getBoolean("mark_m_reg_id", false));
        } finally {
            // Clears the stored registration id so it does not carry into other tests.
            PreferenceTools.putString("m_push_reg_id", "");
            Backend.stop();
        }
    }

    /**
     * Each read consumes one started intent, so intents for other screens are skipped until one
     * for the given screen arrives.
     */
    private Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        Jobs.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    @Test
    public void sdkNotificationsAndEmptyOrBrokenPayloadsPostNothing() {
        // Notifications the SDK shows itself, empty payloads and payloads that are not JSON all
        // post nothing and start nothing.
        jpush("NOTIFICATION_RECEIVED", MSG);
        jpush("MESSAGE_RECEIVED", "");
        jpush("MESSAGE_RECEIVED", "not json");
        assertEquals(0, shadowOf(notifications()).size());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A broken payload on opening still starts MainActivity, with FLAG_ACTIVITY_NEW_TASK since
        // it is started from a receiver rather than an activity.
        jpush("NOTIFICATION_OPENED", "not json");
        Intent fallback = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), fallback.getComponent().getClassName());
        assertTrue((fallback.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
