/*
 * Runs when media preloading for E ends and fills the manager with ads. c() wraps each loaded
 * adapter in a new NativeAd, adds it to the manager's collection, and then calls onAdsLoaded on
 * the manager's listener if one is set.
 */
package com.facebook.ads;

import java.util.Iterator;
import java.util.List;

public class D implements com.facebook.ads.internal.h.a_2 {
   public final List ads;
   public final E loadListener;

   public D(E loadListener, List ads) {
      this.loadListener = loadListener;
      this.ads = ads;
   }

   public final void c() {
      NativeAdsManager.a(this.loadListener.manager, true);
      // The collection is cleared before the adapters are added, so a repeated load replaces the
      // earlier entries instead of appending to them.
      NativeAdsManager.b(this.loadListener.manager).clear();
      NativeAdsManager.a(this.loadListener.manager, 0);
      Iterator iterator = this.ads.iterator();

      while(iterator.hasNext()) {
         com.facebook.ads.internal.adapters.i adapter = (com.facebook.ads.internal.adapters.i)iterator.next();
         NativeAdsManager.b(this.loadListener.manager).add(new NativeAd(NativeAdsManager.a(this.loadListener.manager), adapter, null));
      }

      if (NativeAdsManager.c(this.loadListener.manager) != null) {
         NativeAdsManager.c(this.loadListener.manager).onAdsLoaded();
      }

   }

   @Override
   public void a() {
      // a() and b() both end in c(), so the ads are handed over whichever of the two callbacks
      // fires.
      this.c();
   }

   @Override
   public void b() {
      this.c();
   }
}
