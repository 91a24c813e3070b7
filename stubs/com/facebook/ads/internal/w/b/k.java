// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.b;

import java.util.Map;

public class k {
    public static String a(Map<String, String> touch) { return null; }
}
