// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters.b;

public class h {
    public m a() { return null; }
    public String c() { return null; }
}
