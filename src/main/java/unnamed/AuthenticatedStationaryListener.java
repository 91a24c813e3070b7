package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/**
 * users/<phone>/Authenticated_to: for each person under Places/<person> (the places that person
 * is told about), LocationValueListener checks those places with that person as the recipient.
 */
public class AuthenticatedStationaryListener implements ValueEventListener {
    public final Location_update service;

    public AuthenticatedStationaryListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot person : dataSnapshot.child("Places").getChildren()) {
            service.alertRecipient = person.getKey();
            new LocationValueListener(this).onDataChange(person);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
