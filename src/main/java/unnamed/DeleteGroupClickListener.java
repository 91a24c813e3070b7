/*
 * Asks for confirmation in Grp_Details and passes this listener to GroupDeleteClickListener, which
 * runs only on the positive button.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixvevia.locate.ui.Grp_Details;

public class DeleteGroupClickListener implements View.OnClickListener {
    public final Grp_Details details;

    public DeleteGroupClickListener(Grp_Details details) {
        this.details = details;
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    @Override
    public void onClick(View view) {
        // Nothing is deleted until the user confirms; GroupDeleteClickListener does the removal.
        new AlertDialog.Builder(details)
                .setMessage("Delete this group for all its members?")
                .setPositiveButton("Delete", new GroupDeleteClickListener(this))
                .setNegativeButton("Cancel", null).show();
    }
}
