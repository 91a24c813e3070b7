package unnamed;

import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.Grp_location;

import java.util.ArrayList;

/** One refresh of the group map: the markers are cleared and each member's location read again. */
public class GroupLocationHost {
    public final Grp_location groupLocation;

    public GroupLocationHost(Grp_location groupLocation) {
        this.groupLocation = groupLocation;
    }

    public void refresh(ArrayList<ContactList> members) {
        Grp_location.getMap(groupLocation).clear();
        // ContactValueListener finds each member's image at the same index in contactNames.
        for (int j = 0; j < members.size(); j++) {
            Grp_location.getLiveLocationRef(groupLocation).child("LiveLocation").child(members.get(j).getName()).child("location")
                    .addListenerForSingleValueEvent(new ContactValueListener(this, members.get(j).getName(), j));
        }
    }
}
