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
        // "center" holds two numbers in parentheses. For example, "x (12.5,77.25)" yields 12.5 and
        // 77.25. A value without "(" throws at index [1].
        locality.placeName = (String) dataSnapshot.child("center").getValue();
        if(locality.placeName!=null) {
            String[] latLong = locality.placeName.split("\\(")[1].split(",");
            locality.accuracy = Double.parseDouble(latLong[0]);
            String[] fLatLong = latLong[1].split("\\)");
            locality.bearing = Double.parseDouble(fLatLong[0]);
            // The first number goes into accuracy and becomes the latitude; the second goes
            // through bearing to become the longitude.
            locality.lastLatLng = new LatLng(locality.accuracy, locality.bearing);
        }
        // The circle uses lastLatLng, which this method sets only when "center" is present.
        locality.userName = (String) dataSnapshot.child("radius").getValue();
        if(locality.userName!=null) {
            locality.distance = Double.parseDouble(locality.userName);
            Define_locality.getMap(locality).addCircle(new CircleOptions().center(locality.lastLatLng).radius(locality.distance).strokeColor(ContextCompat.getColor(locality, R.color.colorWhite))
                    .fillColor(ContextCompat.getColor(locality, R.color.colorPrimary)));
        }
    }@Override
    public void onCancelled (@NonNull DatabaseError databaseError){

    }
}
