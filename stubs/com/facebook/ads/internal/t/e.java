// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.t;

import java.util.Map;

public class e {
    public com.facebook.ads.internal.adapters.i a;

    public static h a(e x) { return null; }
    public static d c(e x) { return null; }
    public static boolean d(e x) { return false; }

    public void a(boolean a, boolean b) {}

    public static class a_2 {
        public static Map<String, String> a(a_2 x) { return null; }
        public static void a(a_2 x, Map<String, String> data) {}
    }
}
