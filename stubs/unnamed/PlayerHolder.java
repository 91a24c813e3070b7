// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

public class PlayerHolder {
    public com.facebook.ads.internal.view.s view;
}
