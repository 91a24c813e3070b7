package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.Add_group_Member;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists the user's saved contacts (users/<phone>/Contact/saved, the contacts who use the app);
 * GroupMemberListener then fills each one's status and image from their profile.
 */
public class ContactsLoadListener implements ValueEventListener {
    public final Add_group_Member.ContactLoadTask holder;

    public ContactsLoadListener(Add_group_Member.ContactLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Add_group_Member owner = holder.owner;
        Add_group_Member.getContacts(owner).clear();
        for (DataSnapshot contact : dataSnapshot.child("saved").getChildren()) {
            user member = new user();
            member.setNumber(contact.getKey());
            member.setName(owner.mainPage.getContactName(contact.getKey(), owner));
            member.setSts("");
            Add_group_Member.getContacts(owner).add(member);
            owner.Users_ref.child(contact.getKey()).child("profile").addListenerForSingleValueEvent(new GroupMemberListener(this, member));
        }
        Add_group_Member.getContactAdapter(owner).notifyDataSetChanged();
        // With no contact there is no profile read to close the dialog.
        if (Add_group_Member.getContacts(owner).isEmpty()) Add_group_Member.getLoadingDialog(owner).dismiss();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Add_group_Member.getLoadingDialog(holder.owner).dismiss();
    }
}
