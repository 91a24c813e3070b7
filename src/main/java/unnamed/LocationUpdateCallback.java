/*
 * Connects location updates to the Define_locality screen, whose my_location does the work with
 * each result's fix.
 */
package unnamed;

import com.ixvevia.locate.ui.Define_locality;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationUpdateCallback extends LocationCallback {

    public final Define_locality locality;

    public LocationUpdateCallback(Define_locality locality) {
        this.locality = locality;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Only the newest fix in each batch is shown.
        locality.my_location(result.getLastLocation());
    }
}
