/*
 * Stores the area radius on the service as whole metres each time it changes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/** Circle/<phone>/radius in metres (a number in a String). */
public class CircleRadiusListener implements ValueEventListener {
    public final Location_update service;

    public CircleRadiusListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The value is parsed as a double and then cast, which cuts off the fraction: "250.9"
        // becomes 250.
        service.geofenceRadius = (int) Double.parseDouble(dataSnapshot.getValue().toString());
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
