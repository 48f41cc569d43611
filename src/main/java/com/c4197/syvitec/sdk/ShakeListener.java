/*
 * Keeps a single face-down flag from accelerometer readings. A strongly negative z sets the flag,
 * and the next strongly positive z while the flag is set toggles the floating window's content
 * view once and clears the flag. Each update holds the lock of the owner's sensor manager.
 */
package com.c4197.syvitec.sdk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

// Toggles the floating window when the device is turned face down and back up.
class ShakeListener implements SensorEventListener {

    private boolean mIsDown;
    private float x;
    private float y;
    private float z;
    private final SyviTecSdkOL owner;

    ShakeListener(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized(owner.mSensorManager) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    x = event.values[0];
                    y = event.values[1];
                    z = event.values[2];
                    // Gravity is about 9.8 m/s², so z above 9 means the screen faces up and z
                    // below -8 means it faces down; readings in between leave mIsDown unchanged.
                    if (z > 9.0f) {
                        if (mIsDown) {
                            if (FwHelper.getInstance().getFwManager() != null) {
                                FwHelper.getInstance().getFwManager().showOrHideContentView();
                            }
                            // Clearing the flag after one toggle keeps a device that stays face up
                            // from toggling again on every sensor event.
                            mIsDown = false;
                        }
                    } else if (z < -8.0f) {
                        mIsDown = true;
                    } else if (x > 9.0f || x < -9.0f) {

                    } else if (y > 9.0f) {

                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
