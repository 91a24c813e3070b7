/*
 * Callback with two outcomes for the adapter g. On success it records a flag through g.b and
 * reports the ad as loaded. On error it either still reports it as loaded or reports CACHE_ERROR,
 * depending on r.a_2.T.
 */
package unnamed;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;

import java.util.EnumSet;

public class InterstitialListener implements com.facebook.ads.internal.adapters.c.a_2.b {

    public final EnumSet cacheFlags;

    public final com.facebook.ads.internal.adapters.g adapter;

    public InterstitialListener(com.facebook.ads.internal.adapters.g adapter, EnumSet cacheFlags) {
        this.adapter = adapter;
        this.cacheFlags = cacheFlags;
    }

    @Override
    public void a() {
        // The flag is true unless the cache flags contain CacheFlag.NONE. For example, a set
        // holding only NONE gives false, and any set without NONE gives true.
        com.facebook.ads.internal.adapters.g.b(this.adapter, !this.cacheFlags.contains(CacheFlag.NONE));
        notifyAdLoaded();
    }

    /**
     * Both outcomes use this. It first sets a flag on the adapter through g.a(adapter, true), then
     * passes the adapter to the listener's onInterstitialAdLoaded.
     */
    public final void notifyAdLoaded() {
        com.facebook.ads.internal.adapters.g.a(this.adapter, true);
        com.facebook.ads.internal.adapters.g.a(this.adapter).onInterstitialAdLoaded(this.adapter);
    }

    @Override
    public void a(AdError adError) {
        // If T returns false for the adapter's c() value, the error is dropped and the ad still
        // counts as loaded. Otherwise the listener gets CACHE_ERROR in place of the incoming
        // adError.
        if (!com.facebook.ads.internal.r.a_2.T(com.facebook.ads.internal.adapters.g.c(this.adapter))) {
            notifyAdLoaded();
        } else {
            com.facebook.ads.internal.adapters.g.a(this.adapter).onInterstitialError(this.adapter, AdError.CACHE_ERROR);
        }
    }
}
