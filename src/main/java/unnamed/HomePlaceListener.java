/*
 * Parses a saved place's centre and radius from a snapshot and hands them to keep, which stores
 * them on the location service. keep is the point a subclass can override to store a different
 * place while reusing the parsing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/** places/<phone>/Home: its centre "lat/lng: (a,b)" and its radius in metres, for LocationValueListener. */
public class HomePlaceListener implements ValueEventListener {
    public final Location_update service;

    public HomePlaceListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Nothing here checks for a missing place: center and radius must both exist, because
        // getValue() results are used directly.
        String[] latLng = dataSnapshot.child("center").getValue().toString().split("\\(")[1].split("\\)")[0].split(",");
        // The radius is parsed as a double and then truncated, so "150.7" is kept as 150.
        keep(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])),
                (int) Double.parseDouble(dataSnapshot.child("radius").getValue().toString()));
    }

    /** Where the place goes on the service; OfficePlaceListener and SchoolPlaceListener keep theirs. */
    protected void keep(LatLng center, int radius) {
        service.homeCenter = center;
        service.homeRadius = radius;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
