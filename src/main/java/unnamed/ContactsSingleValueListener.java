/*
 * Answers a one-time read of a node keyed by phone number. If the user's own number is a child,
 * the chosen permission and its index go into the ContactChoiceListener's shared one-element
 * arrays. Otherwise a toast says what to define, and the dialog is dismissed when one was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.ContactsPage;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Lets a permission that needs the user's area circle (Circle) or places (places) be chosen only
 * when the user has stored one; otherwise says what to define first.
 */
public class ContactsSingleValueListener implements ValueEventListener {

    public final ContactChoiceListener choice;
    public final int which;
    public final DialogInterface dialog;

    /**
     * With no dialog, a miss shows the locality message and nothing is dismissed.
     */
    public ContactsSingleValueListener(ContactChoiceListener choice, int which) {
        this(choice, which, null);
    }

    public ContactsSingleValueListener(ContactChoiceListener choice, int which, DialogInterface dialog) {
        this.choice = choice;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        ContactsPage page = choice.page;
        if (dataSnapshot.hasChild(page.phoneNumber)) {
            // The one-element arrays let the choice listener see the pick that this asynchronous
            // callback makes.
            choice.permission[0] = page.Permissions[which];
            choice.selectedIndex[0] = which;
            return;
        }
        Toast.makeText(page, dialog == null ? "Define your locality first" : "Define your places first",
                Toast.LENGTH_LONG).show();
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
