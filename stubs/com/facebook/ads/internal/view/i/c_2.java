// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i;

import java.util.Map;

public class c_2 {
    public enum b { MRC }

    public static String a(c_2 x) { return null; }
    public static Map<String, String> a(c_2 x, b type) { return null; }
    public static com.facebook.ads.internal.s.c b(c_2 x) { return null; }
}
