/*
 * When run, passes its stored IOException to onLoadError on the listener that
 * LoadManager.getEventListener returns for the stored manager.
 */
package unnamed;

import java.io.IOException;

public class LoadErrorNotifier implements Runnable {
    public final IOException error;
    public final LoadManager loadManager;

    public LoadErrorNotifier(LoadManager loadManager, IOException error) {
        this.loadManager = loadManager;
        this.error = error;
    }

    @Override
    public void run() {
        LoadManager.getEventListener(this.loadManager).onLoadError(this.error);
    }
}
