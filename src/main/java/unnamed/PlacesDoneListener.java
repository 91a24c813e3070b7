/*
 * Turns the dialog's checked flags into place names and, when at least one is checked, writes them
 * and the share through the page's goesTo. The selected list is cleared and refilled on every
 * Done, so names from an earlier round are not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixvevia.locate.ui.ContactsPage;

import java.util.ArrayList;

/** Done on the places dialog: shares location and the checked places with the contact. */
public class PlacesDoneListener implements DialogInterface.OnClickListener {

    public final ContactsPage page;
    public final ArrayList<String> selected;
    public final boolean[] checked;
    public final String[] places;
    public final String permission;
    public final String contactPhone;

    public PlacesDoneListener(ContactsPage page, ArrayList<String> selected, boolean[] checked,
                              String[] places, String permission, String contactPhone) {
        this.page = page;
        this.selected = selected;
        this.checked = checked;
        this.places = places;
        this.permission = permission;
        this.contactPhone = contactPhone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selected.clear();
        // Index i links both arrays: checked {true,false,true} over {Home,Office,School} gives
        // [Home, School]. checked must be at least as long as places.
        for (int i = 0; i < places.length; i++) {
            if (checked[i]) selected.add(places[i]);
        }
        // With nothing checked it returns early, so neither the places nor the share are written.
        if (selected.isEmpty()) {
            Toast.makeText(page, "Select at least one place", Toast.LENGTH_SHORT).show();
            return;
        }
        // The places go first: addtoauthenticated leaves the screen.
        page.goesTo.map_places(contactPhone, selected);
        page.goesTo.addtoauthenticated(contactPhone, page, permission, "user");
    }
}
