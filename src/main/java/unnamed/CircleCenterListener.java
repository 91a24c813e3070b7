/*
 * Parses the stored area centre into the service's latitude, longitude and circleCenter fields,
 * updating all three on each change.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/** Circle/<phone>/center, stored as "lat/lng: (a,b)". */
public class CircleCenterListener implements ValueEventListener {
    public final Location_update service;

    public CircleCenterListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The text between "(" and ")" is split on the comma, so "lat/lng: (12.9,77.6)" gives 12.9
        // and 77.6.
        String[] latLng = dataSnapshot.getValue().toString().split("\\(")[1].split("\\)")[0].split(",");
        service.geofenceLatitude = Double.parseDouble(latLng[0]);
        service.geofenceLongitude = Double.parseDouble(latLng[1]);
        // circleCenter is built from the two fields just set, so all three hold the same point.
        service.circleCenter = new LatLng(service.geofenceLatitude, service.geofenceLongitude);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
