// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.b;

public class e {
    public interface a_2 {
        void a();
        void a(int visibility);
    }
}
