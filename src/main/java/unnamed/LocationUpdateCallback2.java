/*
 * Connects location updates to the Maps screen, whose onLocationChanged receives each result's
 * fix.
 */
package unnamed;

import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationUpdateCallback2 extends LocationCallback {

    public final Maps maps;

    public LocationUpdateCallback2(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Only the newest fix in each batch is shown.
        maps.onLocationChanged(result.getLastLocation());
    }
}
