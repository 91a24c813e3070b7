package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.ContactsPage;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ContactsChatListener implements ValueEventListener
{
     public final String contactPhone;
    public final String label;
    public final ContactsPage page;
    public ContactsChatListener(ContactsPage contactsPage, String contactPhone, String label)
    {
        this.page = contactsPage;
        this.contactPhone = contactPhone;
        this.label = label;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot)
    {
        // With no data at this path, the chat still opens with whatever the lists already hold.
        if (snapshot.getValue() != null)
        {

            for (DataSnapshot users : snapshot.getChildren())
            {
                // The value and the key are appended together, so index i in both lists refers to
                // the same child.
                // A chat's summary names the partner under user2.
                ContactsPage.getChatPhones(page).add(users.hasChild("user2") ? users.child("user2").getValue() : users.getValue());
                ContactsPage.getChatIds(page).add(users.getKey());
            }
        }
        page.goesTo.chat(contactPhone, page, ContactsPage.getChatPhones(page), ContactsPage.getChatIds(page), label, "Contact");
    }

    /**
     * On cancellation nothing happens and the chat is not opened.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {}

}
