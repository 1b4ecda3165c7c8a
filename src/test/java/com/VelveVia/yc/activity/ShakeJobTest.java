/*
 * Checks the shake screen opened through a deep link, and ShakeDetector on its own. Readings are
 * accelerometer SensorEvents with x varied and gravity on z. phone() sends them through the shadow
 * SensorManager to the registered listeners, while the detector test calls onSensorChanged
 * directly. Between readings the helper sleeps 80 ms, above the 70 ms gap named in the last test's
 * message.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.util.Navigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.function.Consumer;

import sensor.ShakeDetector;

/** Job 50: etcp://1 opens the shake screen; a shake asks the server and opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class ShakeJobTest {
    /**
     * One shared sensor: open() adds it to the manager and every event carries it, so listeners
     * registered for it get the readings.
     */
    private static final Sensor ACC = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    private static SensorEvent event(float x, float y, float z) {
        return SensorEventBuilder.newBuilder().setSensor(ACC).setValues(new float[]{x, y, z}).build();
    }

    /** Feeds the listener readings 80 ms apart, as the accelerometer would. */
    private static void readings(Consumer<SensorEvent> d, float... xs) throws InterruptedException {
        for (float x : xs) {
            d.accept(event(x, 0, 9.8f));
            // A real sleep, not looper time; the assertions rely on the gap between readings being
            // over 70 ms.
            Thread.sleep(80);
        }
    }

    /** The phone's accelerometer: readings go to whoever listens (the shake screen while it is shown). */
    private static void phone(float... xs) throws InterruptedException {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        readings(shadow::sendSensorEventToListeners, xs);
    }

    private ShakeActivity open() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before setup, or ShakeActivity would find no accelerometer to listen to.
        shadowOf(sm).addSensor(ACC);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = Navigator.instance.resolveIntent(app, Uri.parse("etcp://1"));
        return Robolectric.buildActivity(ShakeActivity.class, intent).setup().get();
    }

    @Test
    public void shakeOpensTheServersPage() throws Exception {
        Jobs.signIn("13800138050");
        ShakeActivity shake = open();
        // A change from 0 to 0.1 is too small to count, so nothing starts.
        phone(0, 0.1f);
        assertEquals(null, shadowOf(shake).getNextStartedActivity());
        // 40 follows the last reading of 0.1, a jump of about 40 on x, which counts as a shake.
        phone(40);
        Intent[] started = new Intent[1];
        Jobs.waitFor(() -> (started[0] = shadowOf(shake).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        String url = started[0].getStringExtra("url");
        // The server's page carries the user id, so the sign-in must come before the shake.
        assertTrue(url, url.contains("shake/history") && url.contains("userId="));
    }

    @Test
    public void shakeWithoutSignInShowsTheServersMessage() throws Exception {
        ShakeActivity shake = open();
        // Both readings in one call: 0 gives the first reading and 40 the jump.
        phone(0, 40);
        Jobs.waitFor(() -> "请先登录".equals(Jobs.toast()));
        assertEquals(null, shadowOf(shake).getNextStartedActivity());
    }

    @Test
    public void detectorReportsOnlyAFastChangeAfterAFirstReading() throws Exception {
        int[] shakes = new int[1];
        ShakeDetector d = new ShakeDetector(RuntimeEnvironment.getApplication());
        d.setOnShakeListener(() -> shakes[0]++);
        // 40, 40.5 and 40 differ by at most 0.5, so no shake even though the first value is large;
        // a first reading only sets a baseline.
        readings(d::onSensorChanged, 40, 40.5f, 40);
        assertEquals(0, shakes[0]);
        // Sent after the last 80 ms sleep, so the drop of 40 is past the gap and counts once.
        d.onSensorChanged(event(0, 0, 9.8f));
        assertEquals(1, shakes[0]);
        // Sent right after the previous event, well within 70 ms, so this jump is ignored.
        d.onSensorChanged(event(40, 0, 9.8f));
        assertEquals("readings closer than 70 ms are skipped", 1, shakes[0]);
    }
}
