// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.c;

import android.widget.Checkable;

public class l {
    public static Checkable a(l x) { return null; }
}
