package unnamed;

import android.location.LocationManager;

import com.ixvevia.locate.srvc.Location_update;

/** Each PollTimerTask tick, on the main thread: the GPS notification shows while GPS is off. */
public class PollRunnable implements Runnable {
    public final Location_update.PollTimerTask task;

    public PollRunnable(Location_update.PollTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.service.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location_update.cancelNotification(1, task.service);
        } else {
            task.service.addNotification();
        }
    }
}
