/*
 * Location callback that passes the last location in each delivered LocationResult to the
 * service's savehistory method, so every update batch records one location.
 */
package unnamed;

import com.ixvevia.locate.srvc.Location_update;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationUpdateCallback3 extends LocationCallback {

    public final Location_update locationService;

    public LocationUpdateCallback3(Location_update locationService) {
        this.locationService = locationService;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        locationService.savehistory(result.getLastLocation());
    }
}
