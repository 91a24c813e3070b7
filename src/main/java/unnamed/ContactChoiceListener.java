/*
 * Handles a choice from a three-item dialog on the contacts page. Choice 0 writes the page's first
 * Permissions entry and the chosen index into the caller's one-element arrays. Choices 1 and 2
 * attach a ContactsSingleValueListener to the page's circle or places reference, and choice 2 also
 * passes the dialog along.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.ContactsPage;

public class ContactChoiceListener implements DialogInterface.OnClickListener {

    public final ContactsPage page;

    public final String[] permission;

    public final int[] selectedIndex;

    public ContactChoiceListener(ContactsPage contactsPage, String[] permission, int[] selectedIndex) {
        page = contactsPage;
        this.permission = permission;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any value of which outside 0 to 2 does nothing.
        switch (which) {
            case 0:
                // permission and selectedIndex act as single-slot outputs shared with the caller.
                permission[0] = page.Permissions[which];
                selectedIndex[0] = which;
                break;
            case 1:
                // addValueEventListener fires again on every later change, not just once.
                ContactsPage.getCircleRef(page).addValueEventListener(new ContactsSingleValueListener(this,which));
                break;
            case 2:
                ContactsPage.getPlacesRef(page).addValueEventListener(new ContactsSingleValueListener(this,which,dialog));
                break;
        }

    }
}
