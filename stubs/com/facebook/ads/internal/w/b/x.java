// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.b;

import android.view.View;

public class x {
    public static float b;

    public static void a(View view, int color) {}
}
