// Compile-only stand-in for a task of the ad tracking SDK (referenced by its pieces).
package unnamed;

import com.evtelin.sdk.library.core.walker.ViewTracker;

public class ShutdownTask implements Runnable {
    public ShutdownTask(ViewTracker tracker) {}

    @Override
    public void run() {}
}
