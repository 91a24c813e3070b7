// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

public class ToolbarListener implements com.facebook.ads.internal.view.i_2.Listener {
    public ToolbarListener(FullscreenAdView view) {}
}
