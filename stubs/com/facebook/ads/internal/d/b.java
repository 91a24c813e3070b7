// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.d;

public abstract class b {
    public b(double a, double b, double c, boolean d) {}

    public abstract void a(boolean a, boolean b, c state);
}
