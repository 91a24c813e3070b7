package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvevia.locate.R;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.ContactsPage;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the address book's numbers, each first as someone to invite; a number whose
 * users/<number>/profile exists is then marked as an app user, on the screen and under the
 * user's Contact node (whose snapshot this listener gets).
 */
public class ContactsValueListener implements ValueEventListener {

    public final ContactsPage.ContactsLoader loader;

    public ContactsValueListener(ContactsPage.ContactsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        final ContactsPage page = loader.owner;
        page.progressDialog.dismiss();
        // An address book with no numbers (allContacts never assigned) shows the empty state.
        if (page.allContacts == null || page.allContacts.isEmpty()) {
            page.noDataLayout.setVisibility(View.VISIBLE);
            page.mainLayout.setVisibility(View.GONE);
            return;
        }
        for (String number : page.allContacts) {
            final user contact = new user();
            contact.setNumber(number);
            contact.setName(page.mainPage.getContactName(number, page));
            contact.setSts("Invite");
            contact.setStatus(page.getString(R.string.invite_contact));
            // Contact_Details marks a blocked number Contact/<number> = "Blocked".
            final boolean blocked = "Blocked".equals(dataSnapshot.child(number).getValue());
            page.userList.add(contact);
            page.contactNumbers.add(number);
            page.Users_ref.child(number).child("profile").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot profile) {
                    if (profile.getValue() == null) return;
                    // An app user is kept under Contact: <number> = "" (not blocked, as the With
                    // and chat screens read it) and, unless blocked, saved/<number> = "" (the
                    // contacts a group can take).
                    Map<String, Object> keep = new HashMap<>();
                    if (!dataSnapshot.hasChild(contact.getNumber())) keep.put(contact.getNumber(), "");
                    if (!blocked && !dataSnapshot.child("saved").hasChild(contact.getNumber())) keep.put("saved/" + contact.getNumber(), "");
                    if (!keep.isEmpty()) page.contactRef.updateChildren(keep);
                    contact.setSts(blocked ? "Blocked" : "User");
                    Object status = profile.child("status").getValue();
                    contact.setStatus(status != null ? status.toString() : "");
                    Object image = profile.child("image").getValue();
                    contact.setImg(image != null ? image.toString() : null);
                    page.adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
        }
        page.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
