/*
 * Reads a locality's center and radius from a database snapshot into fields of the Define_locality
 * screen. When a radius is present, it also draws an "Office" marker and a circle of that radius
 * on the screen's map, both placed at lastLatLng.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Define_locality;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LocalityDataListener implements ValueEventListener {
    public final Define_locality screen;

    public LocalityDataListener(Define_locality screen) {

        this.screen = screen;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Expects text like "lat/lng: (12.5,77.6)". This gives latitude 12.5 and longitude 77.6. A
        // value without "(" or "," throws.
        screen.centerText = (String) snapshot.child("center").getValue();
        // With no center in the snapshot, the coordinates and lastLatLng keep their earlier
        // values, and the marker and circle below use whatever lastLatLng already held.
        if (screen.centerText != null) {
            // Index 1 is the text after the first "(", split at commas; with the sample text it
            // gives ["12.5", "77.6)"].
            String[] latLan = screen.centerText.split("\\(")[1].split(",");
            screen.centerLatitude = Double.parseDouble(latLan[0]);
            // The second piece still carries the closing parenthesis, so "77.6)" splits to "77.6"
            // before parsing.
            String[] latLan2 = latLan[1].split("\\)");
            screen.centerLongitude = Double.parseDouble(latLan2[0]);
            screen.lastLatLng = new LatLng(screen.centerLatitude, screen.centerLongitude);
        }
        screen.radiusText = (String) snapshot.child("radius").getValue();
        if (screen.radiusText != null) {
            // The radius arrives as text; non-numeric text makes parseDouble throw
            // NumberFormatException. The circle treats the value as metres.
            screen.radius = Double.parseDouble(screen.radiusText);
            // otherMarker holds the marker added by the latest data change; each change adds its
            // own marker and circle.
            screen.otherMarker = Define_locality.getMap(screen).addMarker(new MarkerOptions().position(screen.lastLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.office_marker)).title("Office"));
            Define_locality.getMap(screen).addCircle(new CircleOptions().center(screen.lastLatLng).radius(screen.radius).strokeColor(ContextCompat.getColor(screen, R.color.gray)).fillColor(ContextCompat.getColor(screen, R.color.colorWhite)));
        }
    }

    /**
     * A cancelled read leaves the screen and map as they are.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
