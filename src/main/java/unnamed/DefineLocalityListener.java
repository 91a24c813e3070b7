/*
 * Reads the "center" and "radius" children of a snapshot into the Define_locality screen. It
 * parses the center text into latitude, longitude and lastLatLng, then draws a circle of the
 * parsed radius on the map, stroked white and filled with the primary color.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Define_locality;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class DefineLocalityListener implements ValueEventListener {
    public final Define_locality locality;

    public DefineLocalityListener(Define_locality locality) {
        this.locality = locality;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        locality.centerText = (String) dataSnapshot.child("center").getValue();
        if(locality.centerText!=null) {
            // The center text must contain "(" and a comma or the indexing throws. For example,
            // "lat/lng: (12.5,77.1)" becomes "12.5" and "77.1)", and any text before "(" is
            // ignored.
            String[] latLong = locality.centerText.split("\\(")[1].split(",");
            locality.centerLatitude = Double.parseDouble(latLong[0]);
            String[] fLatLong = latLong[1].split("\\)");
            locality.centerLongitude = Double.parseDouble(fLatLong[0]);
            locality.lastLatLng = new LatLng(locality.centerLatitude, locality.centerLongitude);
        }
        locality.radiusText = (String) dataSnapshot.child("radius").getValue();
        if(locality.radiusText!=null) {
            locality.radius = Double.parseDouble(locality.radiusText);
            // The circle is centered on lastLatLng, so when center is null it uses whatever
            // position was stored earlier.
            Define_locality.getMap(locality).addCircle(new CircleOptions().center(locality.lastLatLng).radius(locality.radius).strokeColor(ContextCompat.getColor(locality, R.color.colorWhite))
                    .fillColor(ContextCompat.getColor(locality, R.color.colorPrimary)));
        }
    }@Override
    public void onCancelled (@NonNull DatabaseError databaseError){

    }
}
