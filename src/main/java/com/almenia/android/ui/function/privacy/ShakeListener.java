/*
 * Detects a phone shake from accelerometer readings and reports it to one registered callback.
 * start registers this object for game-rate sensor updates and stop unregisters it. In between,
 * onSensorChanged samples at most once per 400 ms and turns the change since the previous sample
 * into a speed. Fast samples go to handleShake, which counts them and fires onShake once two
 * arrive close enough together.
 */
package com.almenia.android.ui.function.privacy;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evtedex.utils.log.MLog;

//摇一摇
public class ShakeListener implements SensorEventListener {

    //手机的传感器管理器
    private SensorManager sensorManager;
    /**
     * getDefaultSensor returns null on a device without an accelerometer, and start then registers
     * nothing.
     */
    private Sensor sensor;

    private static final int UPDATE_INTERVAL_TIME = 400;//检测间隔，ms
    private static final int SHAKE_RESET_TIME = 1000;//复位间隔，ms
    private static final int SHAKE_COUNT_THRESHOLD = 2;//摇晃次数阈值
    private static final int SPEED_THRESHOLD = 600;//摇晃速度阈值
    /**
     * The previous sample's axis values start at zero, so the first sample's change is measured
     * from the origin.
     */
    private float lastX = 0, lastY = 0, lastZ = 0;
    private int shakeCount = 0;
    private long lastShakeTime = 0;
    private OnShakeListener onShakeListener;
    /**
     * lastUpdateTime starts at 0, so the first event always passes the interval check; its
     * diffTime is then the whole epoch time, which makes its speed tiny.
     */
    private long lastUpdateTime;

    public ShakeListener(Context context) {
        init(context);
    }

    private void init(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        MLog.d("lmn-ShakeListener", ":init ");
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    /**
     * 开始
     */
    public void start() {
        MLog.d("lmn-ShakeListener", ":start ");
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        MLog.d("lmn-ShakeListener", ":stop ");
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastUpdateTime;
        // Events under 400 ms after the last accepted one are dropped without updating the stored
        // axis values.
        if (diffTime < UPDATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = Math.abs(x - lastX);
        float deltaY = Math.abs(y - lastY);
        float deltaZ = Math.abs(z - lastZ);
        lastX = x;
        lastY = y;
        lastZ = z;
        // The magnitude of the change is scaled per elapsed millisecond. For example, deltas 3, 4,
        // 0 give magnitude 5, and over 500 ms that is 5 / 500 * 10000 = 100, below 600. A
        // magnitude of 30 over 400 ms gives 750, which counts as a shake.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
        MLog.d("lmn-onSensorChanged", "speed: " + speed);
        if (speed >= SPEED_THRESHOLD) {
            handleShake(currentTime);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void handleShake(long currentTime) {
        // The count restarts when the previous fast sample is more than 1000 ms old. Because
        // samples are at least 400 ms apart, only back-to-back fast samples can reach the
        // threshold.
        if (currentTime - lastShakeTime > SHAKE_RESET_TIME) {
            shakeCount = 0;
        }
        shakeCount++;
        lastShakeTime = currentTime;
        if (shakeCount >= SHAKE_COUNT_THRESHOLD) {
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
            // The count is reset after firing, so a continuing shake needs two more fast samples
            // before onShake fires again.
            shakeCount = 0;
        }
    }

    public interface OnShakeListener {
        void onShake();
    }
}
