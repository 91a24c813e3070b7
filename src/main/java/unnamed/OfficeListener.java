/*
 * Parses the saved Office place into a LatLng centre and an int radius and writes them into Maps
 * through keepCenter and keepTolerance. Each hook runs only when its child is present. Both hooks
 * are protected, so a subclass can reuse the parsing and store the values elsewhere.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Maps' saved Office place (SchoolListener2 keeps the School place the same way). */
public class OfficeListener implements ValueEventListener {
    public final Maps maps;

    public OfficeListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The saved place: its centre "lat/lng: (a,b)" and its radius, kept as its tolerance.
        String center = (String) dataSnapshot.child("center").getValue();
        if (center != null) {
            // Takes the text between the parentheses and splits it at the comma, e.g. "lat/lng:
            // (12.5,77.6)" gives "12.5" and "77.6"; text without "(" throws.
            String[] latLng = center.split("\\(")[1].split("\\)")[0].split(",");
            keepCenter(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
        }
        String radius = (String) dataSnapshot.child("radius").getValue();
        if (radius != null) {
            // The radius is stored as text and may be fractional; the cast truncates, so "150.7"
            // becomes 150.
            keepTolerance((int) Double.parseDouble(radius));
        }
    }

    protected void keepCenter(LatLng center) {
        maps.officeLatLng = center;
    }

    protected void keepTolerance(int tolerance) {
        maps.officeTolerance = tolerance;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
