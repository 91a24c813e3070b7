/*
 * Implements ConnectivityMonitor's onStart, onStop and onDestroy as empty bodies that react to
 * none of them.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NoOpConnectivityMonitor implements ConnectivityMonitor {

    @Override
    public void onDestroy() {
        // do nothing
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }
}
