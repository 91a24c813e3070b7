// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.e.a;

import android.view.View;

public class d {
    public static View a(d x) { return null; }
}
