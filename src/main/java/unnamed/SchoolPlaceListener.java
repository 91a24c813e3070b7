package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.ixvevia.locate.srvc.Location_update;

/** places/<phone>/School: its centre "lat/lng: (a,b)" and its radius in metres, for LocationValueListener. */
public class SchoolPlaceListener extends HomePlaceListener {

    public SchoolPlaceListener(Location_update service) {
        super(service);
    }

    @Override
    protected void keep(LatLng center, int radius) {
        service.schoolCenter = center;
        service.schoolRadius = radius;
    }
}
