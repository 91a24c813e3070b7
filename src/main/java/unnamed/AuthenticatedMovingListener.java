package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/** users/<phone>/Authenticated_to: tells each person there that the user left the area circle. */
public class AuthenticatedMovingListener implements ValueEventListener {
    public final Location_update service;

    public AuthenticatedMovingListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot person : dataSnapshot.getChildren()) {
            // "Places" holds the place alerts, not a person.
            if (!"Places".equals(person.getKey())) {
                service.sendMovementAlert(person.getKey(), "Area");
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
