/*
 * On each data change, stores the snapshot value read as a String in locationString and then calls
 * updateMarker. The order matters because updateMarker runs only after the new string is in place.
 * Cancellation is ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.ShowLocation;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ShowLocationListener implements ValueEventListener {
    public final ShowLocation showLocation;

    public ShowLocationListener(ShowLocation showLocation) {
        this.showLocation = showLocation;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        showLocation.locationString = dataSnapshot.getValue(String.class);
        showLocation.updateMarker();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
