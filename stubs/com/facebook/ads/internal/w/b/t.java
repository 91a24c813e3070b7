// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.b;

public class t {
    public static void a(t x, boolean flag) {}
}
