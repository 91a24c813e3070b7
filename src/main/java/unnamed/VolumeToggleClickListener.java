/*
 * Toggles volume when the control is clicked.
 */
package unnamed;

import android.view.View;

public class VolumeToggleClickListener implements View.OnClickListener {
    public final com.facebook.ads.internal.view.i.c.f volumeController;

    public VolumeToggleClickListener(com.facebook.ads.internal.view.i.c.f volumeController) {
        this.volumeController = volumeController;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when f.a returns null.
        if (com.facebook.ads.internal.view.i.c.f.a(volumeController) == null) {
            return;
        }
        // When f.b is true the volume goes to 1.0, otherwise to 0.0, and a() on the controller
        // runs in either case.
        if (com.facebook.ads.internal.view.i.c.f.b(volumeController)) {
            com.facebook.ads.internal.view.i.c.f.a(volumeController).setVolume(1.0F);
        } else {
            com.facebook.ads.internal.view.i.c.f.a(volumeController).setVolume(0.0F);
        }

        volumeController.a();
    }
}
