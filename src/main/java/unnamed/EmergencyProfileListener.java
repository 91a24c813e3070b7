package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.data.user;

/** Fills one emergency contact's picture from users/<phone>/profile and redraws the list. */
public class EmergencyProfileListener implements ValueEventListener {

    public final ContactsValueListener2 holder;
    public final user contact;

    public EmergencyProfileListener(ContactsValueListener2 holder, user contact) {
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Without a stored image the row shows the account placeholder.
        Object image = dataSnapshot.child("image").getValue();
        contact.setImg(image != null ? image.toString() : null);
        holder.contacts.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
