// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.b;

public class c {
    public c(int position, int duration) {}
}
