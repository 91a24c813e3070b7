package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Grp_location;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Keeps a member's profile image URL in contactNames. The reads are answered in the order they
 * were made, so contactNames follows the order of the members list.
 */
public class MemberProfileListener implements ValueEventListener {
    public final Grp_location activity;

    public MemberProfileListener(Grp_location activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        activity.contactNames.add(String.valueOf(dataSnapshot.getValue()));
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
