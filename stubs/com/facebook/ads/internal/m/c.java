// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.m;

public class c {
    public String a() { return null; }
}
