/*
 * Handles a tap on the main page's emergency contacts entry by showing a confirmation dialog. Only
 * the positive button continues, through EmergencyClickListener, which is given this holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixvevia.locate.ui.MainPage;

/** The emergency contacts entry: asks before opening them (EmergencyClickListener). */
public class MainPageHolder implements View.OnClickListener {
    public final MainPage page;

    public MainPageHolder(MainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // With a null listener, the Cancel button simply closes the dialog.
        new AlertDialog.Builder(page)
                .setTitle("Emergency contacts")
                .setMessage("Your emergency contacts get your alerts. Open them?")
                .setPositiveButton("Open", new EmergencyClickListener(this))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
