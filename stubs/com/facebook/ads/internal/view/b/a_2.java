// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.b;

public class a_2 {
    public interface Callback {
        void a();
    }

    public static Callback a(a_2 x) { return null; }
}
