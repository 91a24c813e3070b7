// Plain stand-in for the ad SDK's interstitial ad: it never loads and never shows an ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fills: no request is made and no callback follows.
     */
    public void loadAd() {}

    public boolean isAdLoaded() { return false; }

    public boolean show() { return false; }

    public void destroy() {
        listener = null;
    }
}
