/*
 * Runnable that calls onDrmKeysRestored() on the object that DefaultDrmSessionManager.a returns
 * for the stored manager.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public class DrmKeysRestoredRunnable implements Runnable {

    public final DefaultDrmSessionManager manager;

    public DrmKeysRestoredRunnable(DefaultDrmSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // There is no null check, so a must return a non-null object by the time this runs.
        DefaultDrmSessionManager.a(this.manager).onDrmKeysRestored();
    }
}
