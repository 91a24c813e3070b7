// Stand-in for the activity recognition API's ActivityRecognitionClient: requests and removals succeed and
// are only remembered (no detection runs; a test sends DetectActivity an intent carrying an ActivityRecognitionResult).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {
    public final Context context;
    public PendingIntent pendingIntent;
    public long detectionIntervalMillis;

    public ActivityRecognitionClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        this.detectionIntervalMillis = detectionIntervalMillis;
        pendingIntent = callbackIntent;
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        if (pendingIntent != null && pendingIntent.equals(callbackIntent)) {
            pendingIntent = null;
        }
        return Tasks.forResult(null);
    }
}
