/*
 * Detects shaking while it runs: onCreate hooks a ShakeDetector with a ShakeListener onto the
 * default accelerometer at UI rate, and onDestroy unhooks it. Two helpers support it:
 * addNotification posts a loud "Emergency Alert Sent" notice, and getAddress reverse-geocodes the
 * latitude and longitude fields into addressLine.
 */
package com.ixvevia.locate.srvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixvevia.locate.R;
import com.ixvevia.locate.utils.ShakeDetector;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.ShakeListener;

public class Shaking_sensor extends Service {

    public SensorManager mSensorManager;
    public ShakeDetector mSensorListener;
    public DatabaseReference rootReference = FirebaseDatabase.getInstance().getReference();
    public DatabaseReference liveLocationReference = FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference();
    public DatabaseReference alertReference;
    public String liveLocation;
    public int alertCount;
    public String userId;
    /**
     * Same channel id as Location_update. Because an app cannot change a channel's settings after
     * it is created, whichever service creates it first fixes its importance, sound and vibration.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    public Shaking_sensor() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Toast.makeText(this, "Shaking enable", Toast.LENGTH_SHORT).show();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // getDefaultSensor returns null on a device without an accelerometer, and then no shake
        // events arrive.
        Sensor accelerometer = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mSensorListener = new ShakeDetector();
        mSensorListener.setOnShakeListener(new ShakeListener(this));

        mSensorManager.registerListener(mSensorListener, accelerometer,
                SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    public void onDestroy() {
        mSensorManager
                .unregisterListener(mSensorListener);
        super.onDestroy();
    }



    public void addNotification() {

        Notification.Builder mBuilder = new Notification.Builder(this);
        mBuilder.setSmallIcon(R.drawable.notification_icon);

        mBuilder.setContentText("Emergency Alert Sent")
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                ;
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);

        }


        // Uses id 0, so each new alert replaces the previous one instead of stacking.
        notificationManager.notify(0, mBuilder.build());
    }

    /**
     * Returns the first of at most one result. It returns null when the geocoder finds nothing or
     * throws IOException, which happens for example when no network backend is reachable.
     */
    public Address getAddress(double latitude, double longitude)
    {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1); // 1 = maximum number of results
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }
    public String addressLine;
    public LatLng mylocation;
    public double longitude;
    public double latitude;

    /**
     * Reads the latitude and longitude fields, which must be set first (both default to 0.0). When
     * no address is found, addressLine keeps its previous value.
     */
    public void getAddress() {
        Address locationAddress = getAddress(latitude,longitude);

        if(locationAddress!=null)
        {
            addressLine = locationAddress.getAddressLine(0);

        }
    }


}
