package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Grp_location;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** First placing of one member: a marker at the live location, with the camera brought to it. */
public class MemberLocationListener implements ValueEventListener {
    public final Grp_location activity;
    public final String name;

    public MemberLocationListener(Grp_location activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A member who never shared a location gives null, and placeMarkerAndFocus then adds
        // nothing.
        activity.locationString = dataSnapshot.getValue(String.class);
        String image = "";
        for (int i = 0; i < activity.contacts.size() && i < activity.contactNames.size(); i++) {
            if (activity.contacts.get(i).getName().equals(name)) image = activity.contactNames.get(i);
        }
        activity.placeMarkerAndFocus(name, image);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
