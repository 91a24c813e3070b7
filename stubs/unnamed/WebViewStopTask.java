// Compile-only stand-in for a task of the ad tracking SDK (referenced by its pieces).
package unnamed;

import com.evtelin.sdk.library.core.publisher.WebViewTracker;

public class WebViewStopTask implements Runnable {
    public WebViewStopTask(WebViewTracker tracker) {}

    @Override
    public void run() {}
}
