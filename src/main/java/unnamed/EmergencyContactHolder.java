package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.ContactsPage;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Reads the user's Emergency list and offers to add the tapped contact to it. */
public class EmergencyContactHolder implements ValueEventListener {

    public final ContactsPage page;
    public final String contact;

    public EmergencyContactHolder(ContactsPage page, String contact) {
        this.page = page;
        this.contact = contact;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Once the contact is added the screen is finishing, and nothing more is asked.
        if (page.isFinishing()) return;
        if (dataSnapshot.hasChild(contact)) {
            Toast.makeText(page, "Already an emergency contact", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(page)
                .setMessage("Add " + page.mainPage.getContactName(contact, page) + " as an emergency contact?")
                .setPositiveButton("Add", new EmergencyListClickListener(this))
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
