/*
 * Schedules the Location_update job to run after one hour. The minimum latency and the override
 * deadline are both 60*60*1000 = 3,600,000 ms.
 */
package com.ixvevia.locate.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.ixvevia.locate.srvc.Location_update;

public class Util {

    public static void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, Location_update.class);
        // JobScheduler replaces any pending job with the same id, so each call to scheduleJob
        // resets the one-hour timer for job 0.
        JobInfo.Builder builder = new JobInfo.Builder(0, componentName);
        builder.setMinimumLatency(60*60*1000);
        builder.setOverrideDeadline(60*60*1000);

        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(builder.build());
    }
}
