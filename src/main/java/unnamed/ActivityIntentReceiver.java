/*
 * Passes each received intent's "type" and "confidence" extras to the service's handleActivity,
 * using -1 and 0 when an extra is absent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvevia.locate.srvc.Location_update;

/** Receives the "activity_intent" local broadcast of DetectActivity and hands it to handleActivity. */
public class ActivityIntentReceiver extends BroadcastReceiver {
    public final Location_update service;

    public ActivityIntentReceiver(Location_update service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.handleActivity(intent.getIntExtra("type", -1), intent.getIntExtra("confidence", 0));
    }
}
