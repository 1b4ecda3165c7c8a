/*
 * Turns accelerometer readings into shake callbacks. start() resets the baseline and registers
 * this listener at game rate. onSensorChanged drops readings that come too soon, compares each
 * kept reading with the previous one, and calls the listener when the scaled rate of change
 * reaches the threshold.
 */
package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone: an accelerometer change faster than SPEED_THRESHOLD between two
 * readings at least UPDATE_INTERVAL ms apart. Listens only between start() and stop().
 */
public class ShakeDetector implements SensorEventListener {
    private static final int SPEED_THRESHOLD = 3000;
    private static final int UPDATE_INTERVAL = 70;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastUpdateTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void start() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // Zero marks that there is no baseline yet, so the first reading after each start()
            // only records values. With zero, now minus lastUpdateTime is also large enough to
            // pass the interval check.
            lastUpdateTime = 0;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        if (interval < UPDATE_INTERVAL) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Read before lastUpdateTime is overwritten below. On the first reading the deltas, taken
        // against old or zero values, are thrown away.
        boolean first = lastUpdateTime == 0;
        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;
        lastUpdateTime = now;
        lastX = x;
        lastY = y;
        lastZ = z;
        if (first) {
            return;
        }
        // This is the change's magnitude per millisecond, scaled by 10000. A change of 21 over 70
        // ms gives 21 / 70 * 10000 = 3000, just enough to report. A change of 20 over 70 ms gives
        // about 2857 and does not.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        if (speed >= SPEED_THRESHOLD && listener != null) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
