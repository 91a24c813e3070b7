/*
 * Dialog click listener that holds a ContactsPage reference, but its onClick takes no action for
 * any button.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.ContactsPage;

public class ContactsDialogListener implements DialogInterface.OnClickListener {

    public final ContactsPage contactsPage;

    public ContactsDialogListener(ContactsPage contactsPage) {
        this.contactsPage = contactsPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
