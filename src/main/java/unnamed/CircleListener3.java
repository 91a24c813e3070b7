/*
 * Draws the saved circle for whatever Maps is defining. It parses the centre and radius, replaces
 * any earlier marker and circle, picks the marker icon from the from value, and switches the views
 * from define to edit. With no saved circle it shows the define view instead. maps.map must be
 * ready, since the marker and circle are added to it directly.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Shows the saved circle (area or place) being defined, or that none exists yet. */
public class CircleListener3 implements ValueEventListener {
    public final Maps maps;

    public CircleListener3(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A circle being placed (save showing) is not replaced by the saved one.
        if (maps.saveView.getVisibility() == View.VISIBLE) {
            return;
        }
        String center = (String) dataSnapshot.child("center").getValue();
        String radius = (String) dataSnapshot.child("radius").getValue();
        // Either part missing counts as no circle, and the delete button is hidden with it.
        if (center == null || radius == null) {
            maps.radiusView.setText("Area not created");
            maps.radiusView.setVisibility(View.VISIBLE);
            maps.defineView.setVisibility(View.VISIBLE);
            maps.editView.setVisibility(View.GONE);
            maps.deleteButton.setVisibility(View.GONE);
            return;
        }
        // Same parse as for the area: "lat/lng: (12.9,77.6)" gives 12.9 and 77.6.
        String[] latLng = center.split("\\(")[1].split("\\)")[0].split(",");
        LatLng point = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        // The old circle and marker are removed first, so a repeated change does not leave two of
        // each on the map.
        if (maps.circle != null) {
            maps.circle.remove();
        }
        if (maps.selectedMarker != null) {
            maps.selectedMarker.remove();
        }
        String from = Maps.getFrom(maps);
        // "area" gets the default red pin, "home" and "office" their own icons, and any other
        // value the school icon.
        maps.selectedMarker = maps.map.addMarker(new MarkerOptions().position(point).icon(from.equals("area")
                ? BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                : BitmapDescriptorFactory.fromResource(from.equals("home") ? R.drawable.home_marker
                : from.equals("office") ? R.drawable.office_marker : R.drawable.school_marker)));
        // The stored radius is used as the map circle's radius in metres.
        maps.circle = maps.map.addCircle(new CircleOptions().center(point).radius(Double.parseDouble(radius))
                .strokeColor(ContextCompat.getColor(maps, R.color.colorWhite))
                .fillColor(ContextCompat.getColor(maps, R.color.trans)));
        // Dividing by 1000 gives kilometres as a double, so a 1500 metre radius shows "1.5 Km".
        maps.radiusView.setText("Circle Radius in Km: " + (maps.circle.getRadius() / 1000) + " Km");
        maps.radiusView.setVisibility(View.VISIBLE);
        // With a circle saved, the screen offers editing it rather than defining a new one.
        maps.defineView.setVisibility(View.GONE);
        maps.editView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
