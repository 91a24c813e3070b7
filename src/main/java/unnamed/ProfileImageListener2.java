/*
 * Copies the user's profile image URL from the database into Define_locality.profileImageUrl when
 * a value exists and leaves the field untouched when it is absent.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Define_locality;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileImageListener2 implements ValueEventListener {
    public final Define_locality locality;

    public ProfileImageListener2(Define_locality locality) {
        this.locality = locality;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The own marker loads this URL; without one it keeps the account placeholder.
        if (dataSnapshot.getValue() != null) {
            // The value goes through toString, so a non-string value is stored as its text form.
            locality.profileImageUrl = dataSnapshot.getValue().toString();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
