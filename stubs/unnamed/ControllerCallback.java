// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

public class ControllerCallback {
    public com.facebook.ads.internal.view.i.c.a_2.a_3 controller;
}
