/*
 * Links the switch on the Emergency_contats page to the Shaking_sensor service, whose shake
 * handling sends the emergency alert.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.ixvevia.locate.srvc.Shaking_sensor;
import com.ixvevia.locate.ui.Emergency_contats;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Emergency_contats page;

    public SwitchCheckListener(Emergency_contats page) {
        this.page = page;
    }

    /**
     * Keeps the choice in "switchOn" and starts or stops the shake alert service with it.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // apply stores the preference asynchronously, so the toggle does not wait for the disk
        // write.
        page.prefs.edit().putBoolean("switchOn", isChecked).apply();
        Intent intent = new Intent(page, Shaking_sensor.class);
        if (isChecked) {
            // Calling startService while the service runs does not create a second copy; the
            // running one gets another start.
            page.startService(intent);
        } else {
            // stopService stops the service however many start calls came before.
            page.stopService(intent);
        }
    }
}
