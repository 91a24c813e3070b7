/*
 * Dialog click handler that calls EmergencyList on the page's goesTo object, passing the holder's
 * contact and page, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class EmergencyListClickListener implements DialogInterface.OnClickListener {

    public final EmergencyContactHolder target;

    public EmergencyListClickListener(EmergencyContactHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.page.goesTo.EmergencyList(target.contact, target.page);
    }
}
