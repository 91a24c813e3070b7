/*
 * Turns accelerometer-style events into shake counts. A strong reading counts as a shake unless it
 * comes within 500 ms of the last accepted one, and the count restarts after a 3 s gap. Each
 * accepted shake passes the running count to the listener, and with no listener every event is
 * ignored.
 */
package com.ixvevia.locate.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    public long lastShakeTime;
    public int shakeCount;
    public OnShakeListener listener;

    public interface OnShakeListener {
        void onShake(int count);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor,  int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(listener != null) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Dividing by standard gravity gives each axis in g, so a device at rest measures
            // about 1 g in total.
            float gravityX = x / SensorManager.GRAVITY_EARTH;
            float gravityY = y / SensorManager.GRAVITY_EARTH;
            float gravityZ = z / SensorManager.GRAVITY_EARTH;

            float g = (gravityX * gravityX + gravityY * gravityY + gravityZ * gravityZ);
            float gForce = (float) Math.sqrt(g);
            // Only readings above 4 g count. For example, x = 40 m/s² alone gives about 4.08 g.
            if(gForce > 4f) {
                long now = System.currentTimeMillis();
                // ignore shakes closer than 500 ms; restart counting after 3 s
                if(lastShakeTime + 500 > now)
                    return;
                // Example: shakes at 0, 600 and 1200 ms report 1, 2 and 3. A shake at 5000 ms is
                // more than 3000 ms after 1200, so it resets the count and reports 1.
                if(lastShakeTime + 3000 < now)
                    shakeCount = 0;
                // Only accepted shakes update this time, so a rejected reading does not extend the
                // 500 ms window.
                lastShakeTime = now;
                shakeCount++;

                listener.onShake(shakeCount);
            }
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }


}
