/*
 * Tracks whether the device is held in portrait or landscape from motion sensors. One instance,
 * built by init, prepares accelerometer, gyroscope and gravity listeners; start registers three of
 * them, while stop and toggleScreen unregister all four. Each listener negates the event axes and
 * turns the tilt into a 0 to 359 angle, or -1 when the device lies too flat; three of them also
 * forward the axes to a SensorCallback. The accelerometer and gravity listeners post that angle as
 * message 888 to one handler, which flips isPortrait when the angle falls in the landscape or
 * portrait band. The fourth listener compares its angle with isPortrait and hands over to the
 * accelerometer listener.
 */
package com.almenia.android.model.sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import com.evtedex.utils.log.MLog;

public class SensorUtils {

    /**
     * Starts true; only the handler changes it, and listener1 reads it to decide when to hand
     * over.
     */
    private boolean isPortrait = true;

    public boolean isPortrait() {
        return isPortrait;
    }

    private final static String TAG = "SensorUtils";
    /**
     * 成员变量
     */
    private Activity mActivity;
    /**
     * Each manager comes from its own getSystemService call and is paired with a sensor and
     * listener by suffix: none and 1 use the accelerometer, 2 the gyroscope, 3 gravity.
     */
    private SensorManager sm;
    private Sensor sensor;
    private OrientationSensorListener listener;
    private Sensor sensor1;
    private SensorManager sm1;
    private OrientationSensorListener1 listener1;
    private SensorManager sm2;
    private Sensor sensor2;
    private OrientationSensorListener2 listener2;
    private SensorCallback sensorCallback;
    private SensorManager sm3;
    private Sensor sensor3;
    private OrientationSensorListener3 listener3;

    private static volatile SensorUtils mInstance;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static SensorUtils init(Context activity) {
        if (mInstance == null) {
            synchronized (SensorUtils.class) {
                if (mInstance == null) {
                    mInstance = new SensorUtils(activity);
                    return mInstance;
                }
            }
        }
        return mInstance;
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that first calls
     * init; that thread needs a Looper, and isPortrait is updated on it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888:
                    int degree = msg.arg1;
                    // Ranges are open: 45 to 225 keeps the current state, 225 to 315 means
                    // landscape, 315 to 45 portrait. Exact values such as 0, 45, 135, 225 and 315,
                    // and the -1 of a flat reading, match no branch and change nothing.
                    if ((degree > 45 && degree < 135) || (degree > 135 && degree < 225)) {
                        // 这两个区间不切换
                    } else if (degree > 225 && degree < 315) { //横屏
                        if (isPortrait) { //竖屏
                            MLog.e("test","切换成横屏");
                            isPortrait = false;
                        }
                    } else if ((degree > 315 && degree < 360) || (degree > 0 && degree < 45)) {
                        if (!isPortrait) {
                            MLog.e("test","切换成竖屏");
                            isPortrait = true;
                        }
                    }
                    break;

            }
        }


    };


    /**
     * Only looks up sensors and builds listeners; nothing is registered until start, and listener1
     * gets no handler at all.
     */
    private SensorUtils(Context activity) {
        MLog.d(TAG, "init orientation listener.");

        sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(mHandler);

        sm1 = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener1 = new OrientationSensorListener1();

        sm2 = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor2 = sm2.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        listener2 = new OrientationSensorListener2(null);

        sm3 = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor3 = sm3.getDefaultSensor(Sensor.TYPE_GRAVITY);
        listener3 = new OrientationSensorListener3(mHandler);
    }


    /**
     * The activity is only stored. The accelerometer and gravity listeners post message 888 to the
     * same handler; the gyroscope listener only reports to sensorCallback.
     */
    public void start(Activity activity) {
        this.mActivity = activity;
        MLog.d(TAG, "start orientation listener.");
        // listener1 is left out here; it only takes effect once registered on sm1.
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        sm2.registerListener(listener2, sensor2, SensorManager.SENSOR_DELAY_UI);
        sm3.registerListener(listener3, sensor3, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Clears the stored activity and removes all four listeners, including listener1, which start
     * does not register.
     */
    public void stop() {
        MLog.d(TAG, "stop orientation listener.");
        mActivity = null;
        sm.unregisterListener(listener);
        sm1.unregisterListener(listener1);
        sm2.unregisterListener(listener2);
        sm3.unregisterListener(listener3);
    }

    public void toSetSensorCallBack(SensorCallback sensorCallback) {
        this.sensorCallback = sensorCallback;
    }

    /**
     * Same unregistering as stop but keeps mActivity; calling start registers the three listeners
     * again.
     */
    public void toggleScreen() {
        sm.unregisterListener(listener);
        sm1.unregisterListener(listener1);
        sm2.unregisterListener(listener2);
        sm3.unregisterListener(listener3);
    }


    /**
     * Reports accelerometer readings as "acceleration" and posts each computed angle, or -1, to
     * the handler.
     */
    public class OrientationSensorListener implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            // Axes are negated before both the callback and the angle formula, so callers see the
            // opposite signs of event.values.
            float X = -values[_DATA_X]; // 横向偏移加速度传感器值
            float Y = -values[_DATA_Y]; // 纵向偏移加速度传感器值
            float Z = -values[_DATA_Z]; // 非偏移，加速度传感器值（重力加速度）

            // The callback gets every reading, including ones later judged too flat for an angle.
            if (sensorCallback != null) {
                sensorCallback.sensorChange("acceleration", X, Y, Z);
            }
            MLog.d("wyc", "x==>" + X + "y==>" + Y + "z" + Z);
            // The angle is only trusted when the horizontal part is not tiny next to Z: X=1, Y=1,
            // Z=9.7 gives 2*4=8, below 94.09, so orientation stays -1 for a device lying nearly
            // flat.
            float magnitude = X * X + Y * Y; //高度加速度平方
            // Don't trust the angle if the magnitude is small compared to the z value

            if (magnitude * 4 >= Z * Z) { //判定有效
                float OneEightyOverPi = 57.29577957855f;//180 / π
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;//弧度转成角度
                // Example: values[0]=9.8 and the rest 0 gives X=-9.8, Y=0, atan2(0, -9.8)=180, so
                // 90-180=-90, normalized to 270, which the handler treats as landscape.
                // values[1]=9.8 gives atan2(9.8, 0)=90 and orientation 0, which matches no handler
                // branch.
                orientation = 90 - Math.round(angle);
                //将度数调整到0-360 直接按照自己顺序写的 0-360
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (rotateHandler != null) {
                // arg1 carries the angle; 888 is the only message code the handler acts on.
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }

        }
    }

    /**
     * Computes the same angle but neither forwards nor posts it; its only effect is to swap itself
     * for the accelerometer listener.
     */
    public class OrientationSensorListener1 implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                //将度数调整到0-360 直接按照自己顺序写的 0-360
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            // When the reading agrees with the current state (landscape band while isPortrait is
            // false, portrait band while it is true), it registers the accelerometer listener and
            // unregisters itself; any other angle keeps it running.
            if ((orientation > 225 && orientation < 315)) { //横屏
                if (!isPortrait) {
                    sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    sm1.unregisterListener(listener1);
                }
            } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {//竖屏
                if (isPortrait) {
                    sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    sm1.unregisterListener(listener1);
                }
            }
        }
    }

    /**
     * Gyroscope values go through the same angle formula. The instance built by SensorUtils has no
     * handler, so its results only reach sensorCallback.
     */
    public class OrientationSensorListener2 implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        private Handler rotateHandler;

        public OrientationSensorListener2(Handler handler) {
            rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            if (sensorCallback != null) {
                // Gyroscope readings are rotation rates around each axis, reported with the same
                // sign flip as the other listeners.
                sensorCallback.sensorChange("gyroscope", X, Y, Z);
            }
            MLog.d("wyc", "x==>" + X + "y==>" + Y + "z" + Z);
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            if (rotateHandler != null) {
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }

    /**
     * Gravity readings use the same formula and handler. Messages from both posting listeners
     * interleave, and each one can flip isPortrait, so the latest message decides.
     */
    public class OrientationSensorListener3 implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        private Handler rotateHandler;

        public OrientationSensorListener3(Handler handler) {
            rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            // Tagged "gravity"; TYPE_GRAVITY leaves out linear acceleration, so shakes move this
            // angle less than the accelerometer's.
            if (sensorCallback != null) {
                sensorCallback.sensorChange("gravity", X, Y, Z);
            }
            MLog.d("wyc", "x==>" + X + "y==>" + Y + "z" + Z);//有加速度就会有 重力哈 重力加速度
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            //获取当前的偏移度数

            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f; //180/π
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi; //把弧度转换成角度值
                // Same formula and 0 to 359 normalization as the accelerometer listener, so both
                // post angles on the same scale.
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range

                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (rotateHandler != null) {
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }

}
