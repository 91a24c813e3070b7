/*
 * Reads the chosen level from one-element arrays shared with the dialog's choice handler. index[0]
 * picks the branch and permission[0] is the label passed to goesTo or places. Any other index,
 * such as a value left as it was because nothing was tapped, shows the page's custom toast at the
 * top instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.ixvevia.locate.ui.ContactsPage;

/** Done on the permission dialog: shares location with the contact at the chosen level. */
public class PermissionDoneListener implements DialogInterface.OnClickListener {

    public final ContactsPage page;
    public final int[] index;
    public final String phone;
    public final String[] permission;

    public PermissionDoneListener(ContactsPage page, int[] index, String phone, String[] permission) {
        this.page = page;
        this.index = index;
        this.phone = phone;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Levels 0 and 1 share at once; level 2 first asks which places.
        if (index[0] == 0 || index[0] == 1) {
            page.goesTo.addtoauthenticated(phone, page, permission[0], "user");
        } else if (index[0] == 2) {
            page.places(permission[0], phone);
        } else {
            page.toastMessageView.setText("Please Select any Option");
            // A Toast built with setView shows the page's own inflated layout, whose text view is
            // filled just above.
            Toast toast = new Toast(page);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(page.customToastView);
            toast.show();
        }
    }
}
