// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import android.content.Context;

public class e {
    public interface Listener {
        void onBannerAdClicked(e adapter);
    }

    public interface Callback {
        void a();
        void b();
    }

    public static String a() { return null; }
    public static Listener a(e x) { return null; }
    public static Context b(e x) { return null; }
    public static com.facebook.ads.internal.s.c c(e x) { return null; }
    public static Callback d(e x) { return null; }
}
