/*
 * Runs once a place is about to be saved. It parses the saved area's centre and radius into Maps,
 * records the place's centre and tolerance in the fields for its type, and hands over to
 * Maps.calculate(). Maps must already hold lastLatLng and radiusValue for the place before this
 * runs.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Saving a place: reads the user's area circle, then calculate() saves the place only when its
 * circle (lastLatLng, radiusValue) lies inside the area (userLatLng, circleRadius).
 */
public class AreaListener implements ValueEventListener {
    public final Maps maps;

    public AreaListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        String center = (String) dataSnapshot.child("center").getValue();
        String radius = (String) dataSnapshot.child("radius").getValue();
        if (center == null || radius == null) {
            // No area yet: a place has nothing to lie inside, so nothing is saved.
            maps.toastMessageView.setText(R.string.define_area_first);
            Toast toast = new Toast(maps);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(maps.toastView);
            toast.show();
            return;
        }
        // The text between "(" and ")" is split on the comma, so "lat/lng: (12.9,77.6)" gives
        // latitude 12.9 and longitude 77.6.
        String[] latLng = center.split("\\(")[1].split("\\)")[0].split(",");
        maps.userLatLng = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        // The cast drops the fraction, so a stored "1500.7" becomes 1500.
        maps.circleRadius = (int) Double.parseDouble(radius);
        // radiusValue is the place's own circle radius and is cut to whole metres the same way.
        int tolerance = (int) Double.parseDouble(maps.radiusValue);
        // Any type other than "Home" or "Office" is stored as the school place.
        switch (Maps.getLocationType(maps)) {
            case "Home":
                maps.homeLatLng = maps.lastLatLng;
                maps.homeTolerance = tolerance;
                break;
            case "Office":
                maps.officeLatLng = maps.lastLatLng;
                maps.officeTolerance = tolerance;
                break;
            default:
                maps.schoolLatLng = maps.lastLatLng;
                maps.schoolTolerance = tolerance;
        }
        // calculate compares the circles only after the area and the place fields above are all
        // set.
        maps.calculate();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
