package cn.norterex.tinkframe.live3DWallpaper.viewHelper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands the gyroscope's readings to one IGyroEventListener, between onResume and onPause. The
 * detail screen uses the shared instance; the 3D wallpaper has its own, so the two never take each
 * other's listener. Without a gyroscope nothing is reported.
 */
public class ParallaxEffectHelper implements SensorEventListener {

    private static ParallaxEffectHelper sInstance;

    private SensorManager mSensorManager;
    private Sensor mGyroscope;
    private IGyroEventListener mListener;

    public static synchronized ParallaxEffectHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ParallaxEffectHelper();
        }
        return sInstance;
    }

    public void init(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    public void setGyroEventListener(IGyroEventListener listener) {
        mListener = listener;
    }

    public void onResume() {
        if (mGyroscope != null) {
            mSensorManager.registerListener(this, mGyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mListener != null) {
            mListener.onGyroScopeChange(event.values[1], event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
