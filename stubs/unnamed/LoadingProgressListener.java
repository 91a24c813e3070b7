// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

import android.widget.FrameLayout;

public class LoadingProgressListener implements com.facebook.ads.internal.view.b.f.Listener {
    public LoadingProgressListener(FullscreenAdView view, FrameLayout frame, com.facebook.ads.internal.view.b.b progressBar) {}
}
