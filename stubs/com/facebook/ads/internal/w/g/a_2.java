// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.g;

public class a_2 {
    public static class a_3 {
    }
}
