// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.r;

import android.content.Context;

public class a_2 {
    public static boolean b(Context context) { return false; }
    public static boolean T(Context context) { return false; }
}
