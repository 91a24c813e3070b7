// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, com.facebook.ads.internal.adapters.i adapter, Object unused) {}

    public com.facebook.ads.internal.t.e a() { return null; }
}
