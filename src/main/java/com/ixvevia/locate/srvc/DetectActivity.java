package com.ixvevia.locate.srvc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

/**
 * Started by the activity-updates PendingIntent of Location_update. It passes the most probable
 * activity on as the "activity_intent" local broadcast (extras "type" and "confidence").
 */
public class DetectActivity extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ActivityRecognitionResult.hasResult(intent)) {
            DetectedActivity activity = ActivityRecognitionResult.extractResult(intent).getMostProbableActivity();
            Intent detected = new Intent("activity_intent");
            detected.putExtra("type", activity.getType());
            detected.putExtra("confidence", activity.getConfidence());
            LocalBroadcastManager.getInstance(this).sendBroadcast(detected);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
