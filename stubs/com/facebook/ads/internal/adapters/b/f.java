// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters.b;

import java.util.List;

public class f {
    public List<q> j() { return null; }
}
