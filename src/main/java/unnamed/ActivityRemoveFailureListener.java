/*
 * When removing activity updates fails, logs a warning with the exception under the
 * Location_update tag; the held service is not used.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.ixvevia.locate.srvc.Location_update;

public class ActivityRemoveFailureListener implements OnFailureListener {
    public final Location_update service;

    public ActivityRemoveFailureListener(Location_update service) {
        this.service = service;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.w("Location_update", "Activity updates not removed", e);
    }
}
