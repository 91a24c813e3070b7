// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.component;

public class a_2 {
    public static com.facebook.ads.internal.s.c b(a_2 x) { return null; }
}
