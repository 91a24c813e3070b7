// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view;

import android.view.ViewGroup;

public class f_2 {
    public interface Callback {
        void a();
    }

    public static com.facebook.ads.internal.x.a_2 a(f_2 x) { return null; }
    public static ViewGroup b(f_2 x) { return null; }
    public static boolean c(f_2 x) { return false; }
    public static Callback d(f_2 x) { return null; }
}
