// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.b;

public class c {
    public static void a(c loader, com.facebook.ads.internal.m.c placement) {}

    public com.facebook.ads.internal.m.c b() { return null; }
    public void e() {}
    public void i() {}
}
