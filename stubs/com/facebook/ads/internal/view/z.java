// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view;

public class z {
    public interface Listener {
        void a(String name, Object event);
    }

    public static Listener a(z x) { return null; }
}
