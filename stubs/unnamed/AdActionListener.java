// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

public class AdActionListener {
    public AdActionListener(FullscreenAdView view, com.facebook.ads.internal.a.i listener) {}
}
