/*
 * Turns the adapter's selected positions into phone numbers and stores them both in the page's
 * group-number list and under "selected_users" in the page's bundle. It then hides the invite
 * layout and swaps the container for a new Group_create fragment, which gets that bundle as its
 * arguments.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvevia.locate.R;
import com.ixvevia.locate.frgm.Group_create;
import com.ixvevia.locate.ui.ContactsPage;

import java.util.List;

public class ContactsSelectClickListener implements View.OnClickListener {
    public final ContactsPage page;

    public ContactsSelectClickListener(ContactsPage page) {
        this.page = page;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View view) {

        List<Integer> selectedPositions = ContactsPage.getAdapter(this.page).getSelectedItems();
        // Each click passes only what is selected now.
        ContactsPage.getGroupNumbers(this.page).clear();

        // The loop walks the selections from last to first, so the numbers come out in reverse;
        // for selections [2, 5], the number at 5 is added before the one at 2.
        for (int i = selectedPositions.size() - 1; i >= 0; i--) {

            // Get the item by its position
            ContactsPage.getGroupNumbers(this.page).add(ContactsPage.getContactNumbers(this.page).get(selectedPositions.get(i).intValue()));
        }
        // The list goes into the bundle from getAnalyticsBundle, and that accessor is also what
        // supplies setArguments below.
        Bundle bundle = ContactsPage.getAnalyticsBundle(this.page);
        bundle.putStringArrayList("selected_users", ContactsPage.getGroupNumbers(this.page));
        this.page.inviteLayout.setVisibility(View.GONE);
        Fragment createGroup = new Group_create();
        createGroup.setArguments(ContactsPage.getAnalyticsBundle(this.page));
        this.page.getSupportFragmentManager().beginTransaction().replace(R.id.container, createGroup).commit();
    }
}
