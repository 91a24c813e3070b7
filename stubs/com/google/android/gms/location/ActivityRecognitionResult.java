// Stand-in for the activity recognition API's ActivityRecognitionResult. It travels in an Intent as a
// Serializable extra under EXTRA; a test builds one with the constructor and intent.putExtra(EXTRA, result).
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Serializable {
    public static final String EXTRA = "com.google.android.gms.location.ActivityRecognitionResult";

    private final ArrayList<DetectedActivity> activities;
    private final long time;
    private final long elapsedRealtimeMillis;

    public ActivityRecognitionResult(List<DetectedActivity> activities, long time, long elapsedRealtimeMillis) {
        this.activities = new ArrayList<>(activities);
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.getSerializableExtra(EXTRA) instanceof ActivityRecognitionResult;
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        return hasResult(intent) ? (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA) : null;
    }

    public List<DetectedActivity> getProbableActivities() {
        return activities;
    }

    /** The activity with the highest confidence (the first of equals); UNKNOWN at 0 when there is none. */
    public DetectedActivity getMostProbableActivity() {
        DetectedActivity best = null;
        for (DetectedActivity a : activities) {
            if (best == null || a.getConfidence() > best.getConfidence()) {
                best = a;
            }
        }
        return best != null ? best : new DetectedActivity(DetectedActivity.UNKNOWN, 0);
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtimeMillis() {
        return elapsedRealtimeMillis;
    }
}
