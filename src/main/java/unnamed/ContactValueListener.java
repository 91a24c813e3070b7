/*
 * Reacts to a Firebase value for one contact in three steps. It stores the value as the group
 * location string, sets lastUpdate from the main page's contact-name lookup, and calls placeMarker
 * with the contact and the name at index.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Grp_location;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ContactValueListener implements ValueEventListener {

    public final GroupLocationHost outer;

    public final String contact;

    public final int index;


    public ContactValueListener(GroupLocationHost outer, String contact, int index) {
        this.outer = outer;
        this.contact = contact;
        this.index = index;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // getValue(String.class) yields null when the node holds no value, so locationString can
        // become null.
        outer.groupLocation.locationString = dataSnapshot.getValue(String.class);
        Grp_location groupLocation = outer.groupLocation;
        groupLocation.lastUpdate = groupLocation.mainPage.getContactName(contact, groupLocation);

        // index must be a valid index into contactNames.
        outer.groupLocation.placeMarker(contact, outer.groupLocation.contactNames.get(index));

    }

    /**
     * Cancellation is ignored, so the location string and marker keep their previous state.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
