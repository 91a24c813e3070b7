// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.c;

public class d {
    public static void a(d x, int a, int b) {}
}
