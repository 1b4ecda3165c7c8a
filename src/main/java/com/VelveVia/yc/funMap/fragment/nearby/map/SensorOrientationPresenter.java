/*
 * Turns orientation-sensor readings into heading callbacks for a SensorOrientationListener. The X
 * value is passed on only when it differs from the previous reading by more than 1. start() looks
 * up the SensorManager and the default TYPE_ORIENTATION sensor and registers at UI rate, and
 * stop() unregisters. Callbacks arrive only between those two calls.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorOrientationPresenter implements SensorEventListener {
    private Context mContext;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Starts at 0, so the first reading is reported whenever its X lies outside -1 to 1.
     */
    private float lastX;

    SensorOrientationListener listener;

    public SensorOrientationPresenter(Context mContext, SensorOrientationListener listener) {
        this.listener=listener;
        this.mContext=mContext;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[SensorManager.DATA_X];
            // E.g. lastX 10.0 and x 10.5 gives a difference of 0.5, so no callback; a next x of
            // 11.6 differs by 1.1 from 10.5 and is reported.
            if (Math.abs(x - lastX) > 1.0) {
                listener.onOrientationChanged(x);
            }
            // Updated on every event, even suppressed ones, so a heading that creeps by 0.5 per
            // event is never reported.
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    public void start() {
        // 获得传感器管理器
        mSensorManager = (SensorManager) mContext
                .getSystemService(Context.SENSOR_SERVICE);
        // When there is no SensorManager or no orientation sensor, nothing is registered and no
        // callbacks ever arrive, with no error raised.
        if (mSensorManager != null) {
            // 获得方向传感器
            mSensor = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        // 注册
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // Before start() the manager is null, so stop() does nothing; once set, it unregisters
        // this listener from every sensor.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public interface SensorOrientationListener{
        void onOrientationChanged(float angle);
    }
}
