/*
 * On click, shows a non-cancelable dialog on MainPage asking whether to send an emergency alert.
 * The Confirm and Cancel buttons get separate listeners, and each receives this listener and
 * through it the page.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.MainPage;

public class EmergencyAlertClickListener implements View.OnClickListener{
    public final MainPage page;

    public EmergencyAlertClickListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(page)
                .setTitle("Alert")
                .setIcon(R.drawable.alert)
                .setMessage("Send Emergency Alert?")
                .setCancelable(false)
                .setPositiveButton("Confirm", new EmergencyAlertConfirmListener(this))
                .setNegativeButton("Cancel", new EmergencyAlertCancelListener(this))
                .create().show();

    }
}
