// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.h;

import android.content.Context;

public class c {
    public static class a_2 {
        public a_2(Context context) {}
    }
}
