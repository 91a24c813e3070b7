/*
 * Shows the user's status from a database value: stores its text on the profile, then puts that
 * text in the status view.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.MyProfile;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileValueListener2 implements ValueEventListener {

    public final MyProfile profile;
    public ProfileValueListener2(MyProfile myProfile) {
        profile = myProfile;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        try{
            // A null value leaves both the stored status and the view as they were.
            if (dataSnapshot.getValue() != null) {
                try {
                    MyProfile.setStatus(profile, dataSnapshot.getValue().toString());
                    MyProfile.getStatusView(profile).setText(MyProfile.getStatus(profile));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {}
}
