/*
 * Connects the service's location request to its updateLocation: only the newest fix of each
 * delivered batch is passed on, and earlier fixes in the batch are dropped.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ixvevia.locate.srvc.Location_update;

/** The 12 s updates: live location and the circle check. */
public class HighFrequencyLocationCallback extends LocationCallback {
    public final Location_update service;

    public HighFrequencyLocationCallback(Location_update service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        service.updateLocation(result.getLastLocation());
    }
}
