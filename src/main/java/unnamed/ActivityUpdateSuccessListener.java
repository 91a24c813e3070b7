/*
 * When activity updates are requested, logs a debug line under the Location_update tag; the held
 * service is not used.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ixvevia.locate.srvc.Location_update;

public class ActivityUpdateSuccessListener implements OnSuccessListener<Void> {
    public final Location_update service;

    public ActivityUpdateSuccessListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Void result) {
        Log.d("Location_update", "Activity updates requested");
    }
}
