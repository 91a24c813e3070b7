/*
 * A tap builds an AlertDialog around a new EditText filled with MyProfile's current status. Save
 * hands this holder and that EditText to StatusSaveListener; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixvevia.locate.ui.MyProfile;

/** Opens the dialog that edits the profile's status; StatusSaveListener saves it. */
public class StatusDialogHolder implements View.OnClickListener {

    public final MyProfile profile;

    public StatusDialogHolder(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // A new EditText is made for each tap, so text left in a cancelled dialog is not carried
        // over.
        EditText input = new EditText(profile);
        input.setText(MyProfile.getStatus(profile));
        new AlertDialog.Builder(profile)
                .setTitle("Status")
                .setView(input)
                .setPositiveButton("Save", new StatusSaveListener(this, input))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
