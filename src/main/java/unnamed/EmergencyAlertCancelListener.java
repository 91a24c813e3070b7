/*
 * Closes the alert dialog on the cancel button, and no read or send is started.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel on the alert dialog: nothing is sent. */
public class EmergencyAlertCancelListener implements DialogInterface.OnClickListener {
    public final EmergencyAlertClickListener wrapper;

    public EmergencyAlertCancelListener(EmergencyAlertClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
