/*
 * Shows a profile name read from the database: on each change it stores the value's string form on
 * MyProfile and puts it into the profile's name view.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.MyProfile;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileValueListener implements ValueEventListener {

    public final MyProfile profile;

    public ProfileValueListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        try {
            // A null value, as for a missing node, leaves both the stored name and the view
            // unchanged.
            if (dataSnapshot.getValue() != null) {
                try {
                    MyProfile.setName(profile, dataSnapshot.getValue().toString());
                    // The view is filled from the name just stored, so the two stay in step.
                    MyProfile.getNameView(profile).setText(MyProfile.getName(profile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
