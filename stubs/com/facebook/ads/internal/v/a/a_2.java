// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.v.a;

import java.util.Map;

public class a_2 {
    public interface a_3 {
        Map<String, String> a();
    }
}
