package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Grp_location;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ContactValueListener implements ValueEventListener {

    public final GroupLocationHost outer;

    public final String sd;

    public final int j;


    public ContactValueListener(GroupLocationHost kq, String contact, int i) {
        this.outer = kq;
        this.sd = contact;
        this.j = i;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // getValue returns null when the snapshot holds no data.
        outer.groupLocation.locationString = dataSnapshot.getValue(String.class);
        Grp_location groupLocation = outer.groupLocation;
        groupLocation.lastUpdate = groupLocation.mainPage.getContactName(sd, groupLocation);

        // j must be a valid index into contactNames.
        outer.groupLocation.placeMarker(sd, outer.groupLocation.contactNames.get(j));

    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
