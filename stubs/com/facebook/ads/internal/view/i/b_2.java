// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i;

public class b_2 {
    public void f() {}
}
