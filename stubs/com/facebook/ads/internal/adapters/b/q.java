// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters.b;

public class q {
    public static class Media {
        public String a() { return null; }
    }

    public void c(String url) {}
    public Media j() { return null; }
}
