package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.ixvevia.locate.srvc.Location_update;

/** places/<phone>/Office: its centre "lat/lng: (a,b)" and its radius in metres, for LocationValueListener. */
public class OfficePlaceListener extends HomePlaceListener {

    public OfficePlaceListener(Location_update service) {
        super(service);
    }

    @Override
    protected void keep(LatLng center, int radius) {
        service.officeCenter = center;
        service.officeRadius = radius;
    }
}
