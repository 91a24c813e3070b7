/*
 * Subclass of l whose a(k) override calls setChecked(false) on l.a(view) for every event it
 * receives.
 */
package unnamed;

import com.facebook.ads.internal.view.i.b.k;

public class VideoCheckedListener extends com.facebook.ads.internal.view.i.b.l {
    public final com.facebook.ads.internal.view.i.c.l view;

    public VideoCheckedListener(com.facebook.ads.internal.view.i.c.l view) {
        this.view = view;
    }

    @Override
    public void a(k event) {
        com.facebook.ads.internal.view.i.c.l.a(this.view).setChecked(false);
    }
}
