// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.f;

import android.content.Context;

public class a_2 {
    public static String m(Context context) { return null; }
}
