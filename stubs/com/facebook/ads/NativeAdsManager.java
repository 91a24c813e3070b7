// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads;

import android.content.Context;
import java.util.List;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();
        void onAdError(AdError adError);
    }

    public static void a(NativeAdsManager m, boolean loaded) {}
    public static void a(NativeAdsManager m, int index) {}
    public static Context a(NativeAdsManager m) { return null; }
    public static List<NativeAd> b(NativeAdsManager m) { return null; }
    public static Listener c(NativeAdsManager m) { return null; }
}
