/*
 * On a click, builds a dialog around an EditText pre-filled with the profile's current name. Save
 * hands that same EditText to NameSaveListener so it can take the edited text, while Cancel only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixvevia.locate.ui.MyProfile;

/** Opens the dialog that edits the profile's name; NameSaveListener saves it. */
public class NameDialogHolder implements View.OnClickListener {

    public final MyProfile profile;

    public NameDialogHolder(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        EditText input = new EditText(profile);
        input.setText(MyProfile.getName(profile));
        new AlertDialog.Builder(profile)
                .setTitle("Name")
                .setView(input)
                .setPositiveButton("Save", new NameSaveListener(this, input))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
