// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view;

public class l {
    public interface Callback {
        void a();
    }

    public static Callback b(l x) { return null; }
}
