// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import android.content.Context;
import com.facebook.ads.AdError;

public class g {
    public interface Listener {
        void onInterstitialAdLoaded(g adapter);
        void onInterstitialError(g adapter, AdError error);
    }

    public static Listener a(g x) { return null; }
    public static void a(g x, boolean loaded) {}
    public static void b(g x, boolean cached) {}
    public static Context c(g x) { return null; }
}
