// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters.b;

public class m {
    public String b() { return null; }
    public String c() { return null; }
    public String d() { return null; }
}
