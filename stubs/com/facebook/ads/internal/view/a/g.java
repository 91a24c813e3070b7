// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.a;

public class g {
    public interface Listener {
        void a(com.facebook.ads.internal.f.b.a_2 action);
    }

    public Listener b_3;
}
