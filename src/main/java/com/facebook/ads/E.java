/*
 * Receives the outcome of an ad request made for a NativeAdsManager. An error is converted and
 * passed to the manager's listener, if one is set. A list of adapters has its media queued on a
 * loader when the cache flag is ALL. The loader is then started with a D, which builds the
 * NativeAd objects once it calls back.
 */
package com.facebook.ads;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class E implements com.facebook.ads.internal.a_2.a_3 {
   public final NativeAdBase.MediaCacheFlag mediaCacheFlag;
   public final NativeAdsManager manager;

   public E(NativeAdsManager manager, NativeAdBase.MediaCacheFlag mediaCacheFlag) {
      this.manager = manager;
      this.mediaCacheFlag = mediaCacheFlag;
   }

   @Override
   public void a(com.facebook.ads.internal.protocol.a_2 error) {
      if (NativeAdsManager.c(this.manager) != null) {
         NativeAdsManager.c(this.manager).onAdError(AdError.getAdErrorFromWrapper(error));
      }

   }

   @Override
   public void a(List<com.facebook.ads.internal.adapters.i> ads) {
      // One loader collects the media of all adapters, so the ads are built only once, after the
      // whole batch.
      com.facebook.ads.internal.h.b mediaLoader = new com.facebook.ads.internal.h.b(NativeAdsManager.a(this.manager));
      Iterator<com.facebook.ads.internal.adapters.i> iterator = ads.iterator();

      while(iterator.hasNext()) {
         com.facebook.ads.internal.adapters.i adapter = iterator.next();
         // With any flag other than ALL nothing is queued. The loader still runs and D still
         // builds every ad.
         if (this.mediaCacheFlag.equals(NativeAdBase.MediaCacheFlag.ALL)) {
            if (adapter.l() != null) {
               mediaLoader.a(adapter.l().a(), adapter.l().c(), adapter.l().b());
            }

            if (adapter.m() != null) {
               mediaLoader.a(adapter.m().a(), adapter.m().c(), adapter.m().b());
            }

            // TextUtils.isEmpty treats both null and "" as empty, so neither one is queued.
            if (!TextUtils.isEmpty(adapter.t())) {
               mediaLoader.a(adapter.t());
            }
         }
      }

      // This is called after the loop, so every item is queued before the loader is given its
      // callback. D receives the same adapter list that arrived here.
      mediaLoader.a(new D(this, ads));
   }
}
