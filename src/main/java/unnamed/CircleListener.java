package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/** The whole Circle node: when the user has an area circle, its centre and radius are read. */
public class CircleListener implements ValueEventListener {
    public final Location_update service;

    public CircleListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.hasChild(service.phoneNumber)) {
            service.retrivecircle();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
