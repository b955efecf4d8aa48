package org.cocos2dx.lib;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's sensor relay (the engine is not part of this build): the game
 * launch registers it with its sensor manager y for the sensors ab, bD and aZ. Without the native
 * engine there is nothing to hand a reading to, so readings are only logged.
 */
public final class Cocos2dxAccelerometer implements SensorEventListener {
    public SensorManager y;
    public Sensor ab;
    public Sensor bD;
    public Sensor aZ;

    @Override
    public void onSensorChanged(SensorEvent event) {
        Log.v("Cocos2dxAccelerometer", "no Cocos runtime; reading of sensor type " + event.sensor.getType() + " dropped");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.v("Cocos2dxAccelerometer", "accuracy " + accuracy);
    }
}
