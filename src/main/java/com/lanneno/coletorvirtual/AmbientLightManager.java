/*
 * Switches the camera torch from light-sensor readings. start stores the CameraManager and
 * registers this listener only in AUTO mode and only when the device has a light sensor.
 * onSensorChanged compares each lux value with two levels. stop unregisters the listener and drops
 * both references. Readings arrive only between start and stop.
 */
package com.lanneno.coletorvirtual;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.lanneno.coletorvirtual.camera.CameraManager;

/**
 * With "preferences_front_light_mode" = "AUTO", follows the light sensor: the torch goes on when
 * the place gets dark and off again when it is bright. The gap between the two levels keeps it
 * from flickering.
 */
final class AmbientLightManager implements SensorEventListener {

    /**
     * Readings between the two levels change nothing: 200 lux, for example, keeps the torch in
     * whatever state 30 or 500 lux last left it.
     */
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    AmbientLightManager(Context context) {
        this.context = context;
    }

    void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Any other value, including the OFF default, registers nothing and leaves lightSensor
        // null, so stop has nothing to undo.
        if ("AUTO".equals(prefs.getString("preferences_front_light_mode", "OFF"))) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    void stop() {
        // Acts only when start registered a sensor.
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float ambientLightLux = sensorEvent.values[0];
        // Ignores any reading delivered after stop has cleared the manager.
        if (cameraManager != null) {
            if (ambientLightLux <= TOO_DARK_LUX) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
}
