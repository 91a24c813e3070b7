/*
 * Reads one saved place and draws it on the Define_locality map as an icon marker and a
 * grey-outlined circle of the stored radius. The public constructor fixes the Home icon and title,
 * and the protected one lets a subclass pass its own. Nothing is drawn when either child is
 * missing.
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

/** Draws Define_locality's saved Home place (SchoolListener: the School place) as a marker and circle. */
public class HomeListener implements ValueEventListener {
    public final Define_locality screen;
    /**
     * Drawable resource id used for the marker icon.
     */
    public final int markerIcon;
    public final String title;

    public HomeListener(Define_locality screen) {
        this(screen, R.drawable.home_marker, "Home");
    }

    protected HomeListener(Define_locality screen, int markerIcon, String title) {
        this.screen = screen;
        this.markerIcon = markerIcon;
        this.title = title;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Same form as the Office place: "center" is "lat/lng: (a,b)", "radius" is metres as text.
        String center = (String) snapshot.child("center").getValue();
        // Both values must be stored as text, because the String casts fail on any other type.
        String radius = (String) snapshot.child("radius").getValue();
        if (center != null && radius != null) {
            // Worked example: "lat/lng: (12.5,77.6)" split at "(" gives "12.5,77.6)", split at ")"
            // gives "12.5,77.6", and split at "," gives ["12.5", "77.6"].
            String[] latLng = center.split("\\(")[1].split("\\)")[0].split(",");
            LatLng place = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            // anotherMarker is overwritten each time a place is drawn, so it holds only the last
            // marker added.
            screen.anotherMarker = Define_locality.getMap(screen).addMarker(new MarkerOptions().position(place).icon(BitmapDescriptorFactory.fromResource(markerIcon)).title(title));
            // The radius text is parsed as metres, so "200" draws a 200 m circle; the colours come
            // from the app's gray and trans resources.
            Define_locality.getMap(screen).addCircle(new CircleOptions().center(place).radius(Double.parseDouble(radius))
                    .strokeColor(ContextCompat.getColor(screen, R.color.gray)).fillColor(ContextCompat.getColor(screen, R.color.trans)));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
