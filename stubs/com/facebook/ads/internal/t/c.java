// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.t;

public class c {
    public interface Callback {
        void a();
    }

    public static Callback d(c x) { return null; }
}
