/*
 * Loads the "center" and "radius" children of a snapshot into the Maps screen. The center becomes
 * homeLatLng and the radius becomes an integer homeTolerance. Nothing is drawn here, and
 * cancellation is ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class MapsDataListener implements ValueEventListener {
    public final Maps maps;

    public MapsDataListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // This parses "(a,b)" the same way. The first number, kept in centerLatitude, becomes the
        // LatLng latitude.
        maps.centerKey = (String) dataSnapshot.child("center").getValue();
        if(maps.centerKey!=null) {
            // The index access throws unless the text has a "(" followed by a comma.
            String[] centerParts =maps.centerKey.split("\\(")[1].split(",");
            maps.centerLatitude = Double.parseDouble(centerParts[0]);
            String[] lngParts = centerParts[1].split("\\)");
            maps.centerLongitude = Double.parseDouble(lngParts[0]);
            // When center is null, homeLatLng keeps its previous value.
            maps.homeLatLng  = new LatLng(maps.centerLatitude, maps.centerLongitude);
        }
        maps.radiusValue = (String) dataSnapshot.child("radius").getValue();
        if(maps.radiusValue!=null) {
            // The cast truncates toward zero, so "150.9" is stored as 150.
            maps.homeTolerance = (int) Double.parseDouble(maps.radiusValue);
        }
    }@Override
    public void onCancelled (@NonNull DatabaseError databaseError){

    }
}
