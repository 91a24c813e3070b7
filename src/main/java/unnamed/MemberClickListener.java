/*
 * Opens Contact_Details for the tapped member. It passes the profile image URL, a display name
 * resolved through mainPage, and the raw stored name. It does nothing when that member's name
 * equals contactName.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.Contact_Details;
import com.ixvevia.locate.ui.MainPage;

public class MemberClickListener implements View.OnClickListener {
    public final Members_adapter adapter;
    public final int position;
    public final String contactName;
    public final MainPage mainPage;

    public MemberClickListener(Members_adapter adapter, int position, String contactName, MainPage mainPage) {
        this.adapter = adapter;
        this.position = position;
        this.contactName = contactName;
        this.mainPage = mainPage;
    }

    @Override
    public void onClick(View view) {
        // Compares the stored getName value at this position with contactName, so tapping the
        // matching entry starts no screen.
        if (!Members_adapter.getContacts(adapter).get(position).getName().equals(contactName)) {
            Intent intent = new Intent(Members_adapter.getContext(adapter), Contact_Details.class);
            intent.putExtra("imageurl", Members_adapter.getProfileImages(adapter).get(position));
            // "name" gets the stored value resolved through getContactName for display, while
            // "user" below gets it unchanged.
            intent.putExtra("name", mainPage.getContactName(Members_adapter.getContacts(adapter).get(position).getName(), Members_adapter.getContext(adapter)));
            intent.putExtra("user", Members_adapter.getContacts(adapter).get(position).getName());
            // The activity is started from the adapter's context, not from mainPage.
            Members_adapter.getContext(adapter).startActivity(intent);
        }
    }
}
