// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.c;

public class a_2 {
    public static class a_3 {
        public static boolean a(a_3 x) { return false; }
        public static void f(a_3 x) {}
    }
}
