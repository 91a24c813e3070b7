// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.u;

public class f {
    public com.facebook.ads.internal.m.c a() { return null; }
}
