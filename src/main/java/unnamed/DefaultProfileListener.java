package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.R;

/**
 * First sign-in of a number: its profile starts with the account drawable's id as its image, the
 * value that the profile, contact and list screens show as the account picture. The profile's
 * presence is what marks the number as an app user in the contact picker.
 */
public class DefaultProfileListener implements ValueEventListener {

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            dataSnapshot.getRef().setValue(String.valueOf(R.drawable.account));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
