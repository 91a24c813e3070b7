package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.frgm.Allowed_to;

/** Fills one shared-with person's picture from users/<phone>/profile and redraws the list. */
public class AllowedUserProfileListener implements ValueEventListener {

    public final AllowedToValueListener holder;
    public final user person;

    public AllowedUserProfileListener(AllowedToValueListener holder, user person) {
        this.holder = holder;
        this.person = person;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Without a stored image the row shows the account placeholder.
        Object image = dataSnapshot.child("image").getValue();
        person.setImg(image != null ? image.toString() : null);
        Allowed_to.getAdapter(holder.fragment).notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
