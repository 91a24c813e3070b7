// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.a;

public class k {
    public g.Listener b_3;
}
